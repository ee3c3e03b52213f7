// Stand-in for the Play Install Referrer library's referrer details (the values the store reports for an install).
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    private final Bundle values;

    public ReferrerDetails(Bundle values) {
        this.values = values;
    }

    public String getInstallReferrer() {
        return values.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return values.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return values.getLong("install_begin_timestamp_seconds");
    }

    public boolean getGooglePlayInstantParam() {
        return values.getBoolean("google_play_instant");
    }
}
