// Stand-in for the FairBid SDK tracking ids: the install id kept in the app's preferences (one type under the names TrackingIDsUtils / c_2).
package com.fyber.fairbid.internal;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class TrackingIDsUtils {
    /** The install id, once read. */
    public volatile String b;
    private final Context context;

    public TrackingIDsUtils(Context context) {
        this.context = context;
    }

    public String getInstallId() {
        if (b == null && context != null) {
            SharedPreferences prefs = context.getSharedPreferences("fairbid_tracking_ids", Context.MODE_PRIVATE);
            String id = prefs.getString("install_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("install_id", id).apply();
            }
            b = id;
        }
        return b;
    }

    public String a() {
        return getInstallId();
    }

    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** This run's SDK session id. */
    public String b() {
        return SESSION_ID;
    }
}
