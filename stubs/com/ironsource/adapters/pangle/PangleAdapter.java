// Stand-in for IronSource's Pangle adapter: its deferred init and rewarded load steps.
package com.ironsource.adapters.pangle;

import android.content.Context;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

public class PangleAdapter {
    public Context context;
    public PAGConfig config;

    public static void f(Context context, PAGConfig config, PangleAdapter adapter) {
        if (adapter != null) {
            adapter.context = context;
            adapter.config = config;
        }
    }

    public static void d(String placementId, PAGRewardedRequest request, c_2 listener) {
        if (listener != null) {
            listener.placementId = placementId;
            listener.request = request;
        }
    }

    public static void c(com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd ad, PangleAdapter adapter) {
    }

    public static void b(com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd ad, android.app.Activity activity) {
        if (ad != null) ad.show(activity);
    }
}
