// Stand-in for the myTarget SDK native ad: a load builds a banner from the slot, registering a view shows it.
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;
import com.my.target.common.MyTargetManager;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.views.MediaAdView;
import java.util.List;

public class NativeAd {
    /** An obfuscated load step that the merged class TypedCallback calls. */
    public static void a(NativeAd ad, com.my.target.b6 section, String error) {
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;
    private int adChoicesPlacement;
    private int cachePolicy;
    private NativePromoBanner banner;
    private View registeredView;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAdChoicesPlacement(int placement) {
        this.adChoicesPlacement = placement;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void load() {
        MyTargetManager.post(() -> {
            NativeAdListener l = listener;
            if (l == null) return;
            if (MyTargetManager.noFill) {
                l.onNoAd("No ad", this);
                return;
            }
            banner = new NativePromoBanner("Ad " + slotId);
            l.onLoad(banner, this);
        });
    }

    /**
     * The bid id is ignored here.
     */
    public void loadFromBid(String bidId) {
        load();
    }

    /**
     * Here registering a view at once reports a show and a click, while myTarget reports a click
     * only when the user taps.
     */
    public void registerView(View view, List<View> clickableViews, MediaAdView mediaAdView) {
        registeredView = view;
        MyTargetManager.post(() -> {
            NativeAdListener l = listener;
            if (l == null || registeredView == null) return;
            l.onShow(this);
            l.onClick(this);
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    /**
     * Does nothing here, while myTarget opens the ad-choices options.
     */
    public void handleAdChoicesClick(Context context) {
    }
}
