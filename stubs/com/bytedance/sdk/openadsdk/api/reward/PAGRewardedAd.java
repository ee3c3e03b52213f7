// Stand-in for the Pangle SDK rewarded ad: show plays shown, clicked, reward and dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGLoader;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGRewardedAd extends PangleAd {
    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    PAGRewardedAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGLoader.load(listener, context -> new PAGRewardedAd(placementId));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Pangle shows a full-screen ad, while this stub plays shown, a click with no tap, a fixed
        // reward of 1 and dismissed, once only.
        PAGSdk.post(() -> {
            PAGRewardedAdInteractionListener l = listener;
            if (l == null || shown) return;
            shown = true;
            l.onAdShowed();
            l.onAdClicked();
            l.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            l.onAdDismissed();
        });
    }
}
