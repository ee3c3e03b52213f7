// Stand-in for the Pangle SDK banner ad: a load answers with a plain placeholder view.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.PAGLoader;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGBannerAd extends PangleAd {
    private FrameLayout bannerView;
    private PAGBannerAdInteractionListener listener;

    PAGBannerAd(String placementId, PAGBannerSize size, Context context) {
        super(placementId);
        float density = context.getResources().getDisplayMetrics().density;
        bannerView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                // Each attach reports shown and then a click with no tap, while Pangle needs a tap
                // for a click.
                super.onAttachedToWindow();
                // On screen the banner is shown; the stand-in then also reports a click.
                post(() -> {
                    PAGBannerAdInteractionListener l = listener;
                    if (l == null) return;
                    l.onAdShowed();
                    l.onAdClicked();
                });
            }
        };
        // An empty view takes the place of Pangle's creative, sized in dp: 320 by 50 at density
        // 3.0 is 960 by 150 pixels.
        bannerView.addView(new View(context), new ViewGroup.LayoutParams(
                (int) (size.getWidth() * density), (int) (size.getHeight() * density)));
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGLoader.load(listener, context -> new PAGBannerAd(placementId, request.getAdSize(), context));
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        if (bannerView != null) bannerView.removeAllViews();
        bannerView = null;
    }
}
