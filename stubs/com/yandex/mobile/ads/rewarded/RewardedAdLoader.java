// Stand-in for the Yandex Mobile Ads SDK rewarded loader: answers on the main thread with an ad for the unit.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        // No request is made: the ad always loads unless MobileAds.noFill is set.
        MobileAds.post(() -> {
            RewardedAdLoadListener l = listener;
            if (l == null) return;
            AdRequestError error = MobileAds.loadError();
            if (error != null) {
                l.onAdFailedToLoad(error);
            } else {
                l.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
            }
        });
    }
}
