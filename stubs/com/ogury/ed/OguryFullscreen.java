// Stand-in for the Ogury SDK: the load and show of a full screen ad (loaded, then displayed, clicked, (rewarded), closed).
package com.ogury.ed;

import com.ogury.core.OguryError;
import com.ogury.sdk.Ogury;

abstract class OguryFullscreen {
    final String adUnitId;
    OguryAdListener listener;
    boolean loaded;

    OguryFullscreen(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        Ogury.post(() -> {
            OguryAdListener l = listener;
            if (l == null) return;
            if (!Ogury.isStarted()) {
                l.onAdError(new OguryError(OguryError.SDK_NOT_STARTED, "The SDK is not started"));
            } else if (Ogury.noFill) {
                l.onAdError(new OguryError(OguryError.NO_AD_LOADED, "No ad loaded for " + adUnitId));
            } else {
                loaded = true;
                l.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Here show plays display, click, a fixed reward and close at once, while Ogury reports a
     * click only on a tap.
     */
    public void show() {
        final boolean ready = loaded;
        loaded = false;
        Ogury.post(() -> {
            OguryAdListener l = listener;
            if (l == null) return;
            if (!ready) {
                l.onAdError(new OguryError(OguryError.AD_NOT_AVAILABLE, "No ad to show"));
                return;
            }
            l.onAdDisplayed();
            l.onAdClicked();
            if (l instanceof OguryOptinVideoAdListener) ((OguryOptinVideoAdListener) l).onAdRewarded(new OguryReward("coins", "1"));
            l.onAdClosed();
        });
    }
}
