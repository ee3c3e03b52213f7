// Stand-in for the Amazon Publisher Services SDK banner view: fetchAd renders the bid as a plain placeholder; on screen it fires its impression (and the stand-in clicks it).
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    private final DTBAdBannerListener listener;
    private boolean loaded;

    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void fetchAd(String bidInfo) {
        AdRegistration.post(() -> {
            if (listener == null) return;
            if (!AdRegistration.fills(bidInfo)) {
                listener.onAdFailed(this);
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (320 * density), (int) (50 * density)));
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdRegistration.post(() -> {
            if (listener == null || !loaded) return;
            listener.onImpressionFired(this);
            listener.onAdClicked(this);
        });
    }
}
