// Stand-in for the Pangle SDK native ad: registering its views shows it (shown, then clicked).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.api.PAGLoader;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.List;

public class PAGNativeAd extends PangleAd {
    private final PAGNativeAdData nativeAdData;

    PAGNativeAd(String placementId, PAGNativeAdData data) {
        super(placementId);
        nativeAdData = data;
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGLoader.load(listener, context -> new PAGNativeAd(placementId,
                new PAGNativeAdData("Ad " + placementId, context)));
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        // This ignores the views and reports shown plus a click with no tap on each call, while
        // Pangle waits for display and taps.
        PAGSdk.post(() -> {
            listener.onAdShowed();
            listener.onAdClicked();
        });
    }
}
