// Stand-in for the myTarget SDK interstitial ad: loads answer through the listener, show plays its callbacks.
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetManager;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        default void onNoAd(String reason, InterstitialAd ad) {
        }

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }

    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private InterstitialAdListener listener;
    private Object engine;
    private String bidId;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /** Non-null while a loaded ad is held. */
    public Object getEngine() {
        return engine;
    }

    public String getBidId() {
        return bidId;
    }

    public void load() {
        MyTargetManager.post(() -> {
            InterstitialAdListener l = listener;
            if (l == null) return;
            if (MyTargetManager.noFill) {
                l.onNoAd("No ad", this);
            } else {
                engine = "slot " + slotId + (bidId != null ? " bid " + bidId : "");
                l.onLoad(this);
            }
        });
    }

    public void loadFromBid(String bidId) {
        this.bidId = bidId;
        load();
    }

    public void show(Activity activity) {
        MyTargetManager.post(() -> {
            InterstitialAdListener l = listener;
            if (l == null || engine == null) return;
            // The stub reports a click and a finished video on every show with no user action,
            // unlike myTarget, which reports them only when the user taps or the video ends.
            l.onDisplay(this);
            l.onClick(this);
            l.onVideoCompleted(this);
            engine = null;
            l.onDismiss(this);
        });
    }

    public void show() {
        show(null);
    }

    public void destroy() {
        engine = null;
        listener = null;
    }
}
