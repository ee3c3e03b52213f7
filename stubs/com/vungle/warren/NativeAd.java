// Stand-in for the Vungle SDK native ad: a load builds its assets, rendering its layout plays the callbacks.
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.view.MediaView;
import java.util.List;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean rendered;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(AdConfig config, String markup, NativeAdListener listener) {
        this.listener = listener;
        Vungle.post(() -> {
            NativeAdListener l = this.listener;
            if (l == null) return;
            VungleException error = Vungle.loadError();
            if (error != null) {
                l.onAdLoadError(placementId, error);
                return;
            }
            loaded = true;
            l.onNativeAdLoaded(this);
        });
    }

    /**
     * These texts and the 4.5 rating are fixed values built from the placement id, not the served
     * ad's assets as in the Vungle SDK.
     */
    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "Description of " + placementId;
    }

    public String getAdCallToActionText() {
        return "Open";
    }

    public Double getAdStarRating() {
        return 4.5;
    }

    public String getAdSponsoredText() {
        return "Sponsored";
    }

    /** Empty: the stand-in has no icon to point at. */
    public String getAppIcon() {
        return "";
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void setAdOptionsRootView(FrameLayout rootView) {
    }

    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, View iconView,
            List<View> clickableViews) {
        layout.register(this);
    }

    void onRendered() {
        NativeAdListener l = listener;
        if (l == null || rendered) return;
        rendered = true;
        Vungle.post(() -> {
            l.onAdImpression(placementId);
            l.onAdClick(placementId);
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
