// Stand-in for the Verve HyBid SDK rewarded ad: load answers its listener; show plays opened, click, reward, closed.
package net.pubnative.lite.sdk.rewarded;

import android.content.Context;
import net.pubnative.lite.sdk.HyBid;

public class HyBidRewardedAd {
    public interface Listener {
        void onRewardedLoaded();

        void onRewardedLoadFailed(Throwable error);

        void onRewardedOpened();

        void onRewardedClosed();

        void onRewardedClick();

        void onReward();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready;

    public HyBidRewardedAd(Context context, String zoneId, Listener listener) {
        this(context, zoneId, null, listener);
    }

    public HyBidRewardedAd(Context context, String zoneId, String appToken, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load() {
        HyBid.post(() -> {
            if (listener == null) return;
            if (HyBid.noFill) {
                listener.onRewardedLoadFailed(HyBid.noFillError());
            } else {
                ready = true;
                listener.onRewardedLoaded();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing: a ready ad posts opened, click, reward and closed at once; the HyBid SDK
     * plays a full-screen ad and rewards on completion.
     */
    public void show() {
        final boolean shown = ready;
        ready = false;
        HyBid.post(() -> {
            if (listener == null || !shown) return;
            listener.onRewardedOpened();
            listener.onRewardedClick();
            listener.onReward();
            listener.onRewardedClosed();
        });
    }

    public void destroy() {
        ready = false;
    }
}
