// Stand-in for the Verve HyBid SDK interstitial: load answers its listener; show plays impression, click, dismissed.
package net.pubnative.lite.sdk.interstitial;

import android.content.Context;
import net.pubnative.lite.sdk.HyBid;

public class HyBidInterstitialAd {
    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(Throwable error);

        void onInterstitialImpression();

        void onInterstitialDismissed();

        void onInterstitialClick();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready;

    public HyBidInterstitialAd(Context context, String zoneId, Listener listener) {
        this(context, zoneId, null, listener);
    }

    public HyBidInterstitialAd(Context context, String zoneId, String appToken, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load() {
        HyBid.post(() -> {
            if (listener == null) return;
            if (HyBid.noFill) {
                listener.onInterstitialLoadFailed(HyBid.noFillError());
            } else {
                ready = true;
                listener.onInterstitialLoaded();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing: a ready ad posts impression, click and dismissed at once; the HyBid SDK opens
     * a full-screen ad and clicks come from the user.
     */
    public void show() {
        final boolean shown = ready;
        ready = false;
        HyBid.post(() -> {
            if (listener == null || !shown) return;
            listener.onInterstitialImpression();
            listener.onInterstitialClick();
            listener.onInterstitialDismissed();
        });
    }

    public void destroy() {
        ready = false;
    }
}
