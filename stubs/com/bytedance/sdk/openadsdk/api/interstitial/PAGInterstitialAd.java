// Stand-in for the Pangle SDK interstitial ad: show plays shown, clicked and dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGLoader;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGInterstitialAd extends PangleAd {
    private PAGInterstitialAdInteractionListener listener;
    private boolean shown;

    PAGInterstitialAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGLoader.load(listener, context -> new PAGInterstitialAd(placementId));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Pangle shows a full-screen ad, while this stub ignores activity and plays shown, a click
        // with no tap and dismissed, once only.
        PAGSdk.post(() -> {
            PAGInterstitialAdInteractionListener l = listener;
            if (l == null || shown) return;
            shown = true;
            l.onAdShowed();
            l.onAdClicked();
            l.onAdDismissed();
        });
    }
}
