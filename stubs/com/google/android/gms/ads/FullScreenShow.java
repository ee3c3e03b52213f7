// Stand-in for Google Mobile Ads: the load answer and show sequence shared by interstitial and rewarded ads.
package com.google.android.gms.ads;

import android.app.Activity;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class FullScreenShow {
    public final ResponseInfo responseInfo;
    public FullScreenContentCallback callback;
    public OnPaidEventListener paidListener;
    private boolean shown;

    public FullScreenShow(String adUnitId) {
        responseInfo = ResponseInfo.of(adUnitId);
    }

    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        MobileAds.post(() -> {
            if (MobileAds.noFill) callback.onAdFailedToLoad(LoadAdError.noFill());
            else callback.onAdLoaded(ad);
        });
    }

    /** Shown, impression, paid, clicked, reward (rewarded only), dismissed; an ad shows once. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            FullScreenContentCallback callback = this.callback;
            if (shown || activity == null) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, shown ? "The ad has already been shown." : "No activity.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0L));
            // Every show in this stub reports a click, and a reward when there is a reward
            // listener, while in the SDK these come only from what the user does.
            if (callback != null) callback.onAdClicked();
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
