// Stand-in for the Yandex Mobile Ads SDK rewarded ad: show plays shown, impression, clicked, reward and dismissed.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdImpression;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The activity is ignored, and every callback fires at once, including a click and a fixed
        // reward no user earned.
        MobileAds.post(() -> {
            RewardedAdEventListener l = listener;
            if (l == null) return;
            if (shown) {
                l.onAdFailedToShow(new AdError("Ad has already been shown"));
                return;
            }
            shown = true;
            l.onAdShown();
            l.onAdImpression(new AdImpression(adUnitId));
            l.onAdClicked();
            l.onRewarded(new Reward(1, "reward"));
            l.onAdDismissed();
        });
    }
}
