// Stand-in for the Ogury SDK opt-in (rewarded) video.
package com.ogury.ed;

import android.content.Context;

public class OguryOptinVideoAd extends OguryFullscreen {
    public OguryOptinVideoAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setListener(OguryOptinVideoAdListener listener) {
        this.listener = listener;
    }
}
