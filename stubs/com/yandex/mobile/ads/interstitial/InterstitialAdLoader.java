// Stand-in for the Yandex Mobile Ads SDK interstitial loader: answers on the main thread with an ad for the unit.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        // No request is made: the ad always loads unless MobileAds.noFill is set, while the SDK
        // fetches from its ad server.
        MobileAds.post(() -> {
            InterstitialAdLoadListener l = listener;
            if (l == null) return;
            AdRequestError error = MobileAds.loadError();
            if (error != null) {
                l.onAdFailedToLoad(error);
            } else {
                l.onAdLoaded(new InterstitialAd(configuration.getAdUnitId()));
            }
        });
    }
}
