// Stand-in for the Meta Audience Network SDK banner view: a load fills it with a plain placeholder; on screen it logs its impression.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    public final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            if (AudienceNetworkAds.noFill) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /** On screen the banner logs its impression; the stand-in then also reports a click. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Triggered by attaching alone; the real SDK waits until the banner is actually visible
        // before logging the impression.
        AudienceNetworkAds.post(() -> {
            if (listener == null || !loaded || impressionLogged) return;
            impressionLogged = true;
            listener.onLoggingImpression(this);
            listener.onAdClicked(this);
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return !loaded;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
