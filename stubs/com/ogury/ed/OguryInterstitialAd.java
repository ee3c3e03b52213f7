// Stand-in for the Ogury SDK interstitial.
package com.ogury.ed;

import android.content.Context;

public class OguryInterstitialAd extends OguryFullscreen {
    public OguryInterstitialAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setListener(OguryAdListener listener) {
        this.listener = listener;
    }
}
