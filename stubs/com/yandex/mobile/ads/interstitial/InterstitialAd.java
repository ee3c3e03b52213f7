// Stand-in for the Yandex Mobile Ads SDK interstitial ad: show plays shown, impression, clicked and dismissed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdImpression;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The activity is ignored, and all callbacks fire at once, including a click and a
        // dismissal no user made.
        MobileAds.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l == null) return;
            if (shown) {
                l.onAdFailedToShow(new AdError("Ad has already been shown"));
                return;
            }
            shown = true;
            l.onAdShown();
            l.onAdImpression(new AdImpression(adUnitId));
            l.onAdClicked();
            l.onAdDismissed();
        });
    }
}
