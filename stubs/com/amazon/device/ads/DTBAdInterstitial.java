// Stand-in for the Amazon Publisher Services SDK interstitial: fetchAd renders the bid; show plays open, impression, click, video completed, closed.
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

public class DTBAdInterstitial {
    private final View view;
    private final DTBAdInterstitialListener listener;
    private boolean loaded;

    public DTBAdInterstitial(Activity activity, DTBAdInterstitialListener listener) {
        this.view = new View(activity);
        this.listener = listener;
    }

    public void fetchAd(String bidInfo) {
        AdRegistration.post(() -> {
            if (listener == null) return;
            loaded = AdRegistration.fills(bidInfo);
            if (loaded) listener.onAdLoaded(view);
            else listener.onAdFailed(view);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        final boolean ready = loaded;
        loaded = false;
        AdRegistration.post(() -> {
            if (listener == null || !ready) return;
            listener.onAdOpen(view);
            listener.onImpressionFired(view);
            listener.onAdClicked(view);
            listener.onVideoCompleted(view);
            listener.onAdClosed(view);
        });
    }
}
