// Stand-in for the Unity Ads SDK banner view: a load fills it with a plain placeholder view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    /** A listener that hears only what it overrides. */
    public abstract static class Listener implements IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean loaded;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a blank View sized in pixels from the banner size (320 by 50 at density 2 gives 640 by
     * 100) in place of a served creative from Unity Ads.
     */
    public void load(UnityAdsLoadOptions options) {
        UnityAds.post(() -> {
            IListener l = listener;
            if (l == null) return;
            if (!UnityAds.isInitialized()) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("Not initialized", BannerErrorCode.NATIVE_ERROR));
            } else if (UnityAds.noFill) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", BannerErrorCode.NO_FILL));
            } else {
                removeAllViews();
                float density = getResources().getDisplayMetrics().density;
                addView(new View(getContext()), new LayoutParams(
                        (int) (size.getWidth() * density), (int) (size.getHeight() * density)));
                loaded = true;
                l.onBannerLoaded(this);
            }
        });
    }

    /** On screen the banner is shown; the stand-in then also reports a click. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UnityAds.post(() -> {
            IListener l = listener;
            if (l == null || !loaded) return;
            l.onBannerShown(this);
            l.onBannerClick(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
