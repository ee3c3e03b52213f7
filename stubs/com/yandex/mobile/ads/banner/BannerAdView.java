// Stand-in for the Yandex Mobile Ads SDK banner view: a load fills it with a plain placeholder view.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdImpression;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a blank View sized in pixels from the ad size in place of a served creative, falling
     * back to 320 by 50 (960 by 150 at density 3) when none is set.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            BannerAdEventListener l = listener;
            if (l == null) return;
            AdRequestError error = MobileAds.loadError();
            if (error != null) {
                l.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            int width = adSize != null ? adSize.getWidth() : 320;
            int height = adSize != null ? adSize.getHeight() : 50;
            addView(new View(getContext()), new LayoutParams((int) (width * density), (int) (height * density)));
            loaded = true;
            l.onAdLoaded();
        });
    }

    /** On screen the banner makes its impression; the stand-in then also reports a click. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MobileAds.post(() -> {
            BannerAdEventListener l = listener;
            if (l == null || !loaded) return;
            l.onImpression(new AdImpression(adUnitId));
            l.onAdClicked();
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
