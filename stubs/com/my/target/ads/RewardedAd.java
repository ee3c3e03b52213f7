// Stand-in for the myTarget SDK rewarded ad: loads answer through the listener, show plays its callbacks.
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetManager;

public class RewardedAd {
    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        default void onNoAd(String reason, RewardedAd ad) {
        }

        void onClick(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);
    }

    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private RewardedAdListener listener;
    private Object engine;
    private String bidId;

    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public void setListener(RewardedAdListener listener) {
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

    /**
     * No request is made here; only the noFill switch decides between onNoAd and onLoad.
     */
    public void load() {
        MyTargetManager.post(() -> {
            RewardedAdListener l = listener;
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

    /**
     * Here show ignores the activity and at once reports display, click, reward and dismiss, while
     * myTarget reports a click only when the user taps the ad.
     */
    public void show(Activity activity) {
        MyTargetManager.post(() -> {
            RewardedAdListener l = listener;
            if (l == null || engine == null) return;
            l.onDisplay(this);
            l.onClick(this);
            l.onReward(new Reward("default"), this);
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
