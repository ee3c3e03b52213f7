// Stand-in for the Ogury SDK banner view: a load fills it with a plain placeholder; on screen it is displayed (and the stand-in clicks it).
package com.ogury.ed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.ogury.core.OguryError;
import com.ogury.sdk.Ogury;

public class OguryBannerAdView extends FrameLayout {
    private String adUnitId;
    private OguryBannerAdSize adSize = OguryBannerAdSize.SMALL_BANNER_320x50;
    private OguryBannerAdListener listener;
    private boolean loaded;

    public OguryBannerAdView(Context context) {
        super(context);
    }

    public void setAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(OguryBannerAdSize adSize) {
        this.adSize = adSize;
    }

    public OguryBannerAdSize getAdSize() {
        return adSize;
    }

    public void setListener(OguryBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Here a load shows a gray placeholder of the chosen size, not an ad.
     */
    public void loadAd() {
        Ogury.post(() -> {
            OguryBannerAdListener l = listener;
            if (l == null) return;
            if (Ogury.noFill || !Ogury.isStarted()) {
                l.onAdError(new OguryError(OguryError.NO_AD_LOADED, "No ad loaded for " + adUnitId));
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            loaded = true;
            l.onAdLoaded();
        });
    }

    /**
     * Attaching here reports a display and a click at once, while Ogury reports a click only on a
     * tap.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Ogury.post(() -> {
            OguryBannerAdListener l = listener;
            if (l == null || !loaded) return;
            l.onAdDisplayed();
            l.onAdClicked();
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
