// Stand-in for the HyprMX SDK banner view: loadAd fills it with a plain placeholder; on screen the stand-in clicks it.
package com.hyprmx.android.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.utility.HyprMXErrors;

public class HyprMXBannerView extends FrameLayout {
    private final String placementName;
    private final HyprMXBannerSize adSize;
    private HyprMXBannerListener listener;
    private boolean loaded;

    public HyprMXBannerView(Context context, AttributeSet attrs, String placementName, HyprMXBannerSize adSize) {
        super(context, attrs);
        this.placementName = placementName;
        this.adSize = adSize;
    }

    public String getPlacementName() {
        return placementName;
    }

    public HyprMXBannerSize getAdSize() {
        return adSize;
    }

    public HyprMXBannerListener getListener() {
        return listener;
    }

    public void setListener(HyprMXBannerListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made: with no listener the load is dropped; with HyprMX.noFill set it fails
     * with NO_FILL, and before init it fails with SDK_NOT_INITIALIZED.
     */
    public void loadAd() {
        HyprMX.post(() -> {
            HyprMXBannerListener l = listener;
            if (l == null) return;
            if (HyprMX.noFill || !HyprMX.INSTANCE.isInitialized()) {
                l.onAdFailedToLoad(this, HyprMX.noFill ? HyprMXErrors.NO_FILL : HyprMXErrors.SDK_NOT_INITIALIZED);
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            loaded = true;
            l.onAdLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach after a load reports a click here, which the SDK only does on a user tap.
        HyprMX.post(() -> {
            HyprMXBannerListener l = listener;
            if (l == null || !loaded) return;
            l.onAdClicked(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
