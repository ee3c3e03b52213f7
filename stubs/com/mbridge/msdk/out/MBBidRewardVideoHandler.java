// Stand-in for the Mintegral SDK: loads a rewarded video by bid token; show plays shown, clicked, complete and close with the reward.
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.MBridgeSDK;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private String requestId;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            String error = MBridgeSDK.loadError(bidToken);
            if (error != null) {
                listener.onVideoLoadFail(ids, error);
                return;
            }
            requestId = bidToken;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    /** 1 muted, 2 not muted (the SDK's constants). */
    public void playVideoMute(int mute) {
    }

    /** A load without a bid: the unit's own waterfall answers. */
    public void load() {
        loadFromBid("unit-" + ids.getUnitId());
    }

    public boolean isBidReady() {
        return requestId != null;
    }

    public String getRequestId() {
        return requestId;
    }

    public void showFromBid() {
        final boolean ready = requestId != null;
        requestId = null;
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            if (!ready) {
                listener.onShowFail(ids, "campaign is null");
                return;
            }
            // The stub reports a click and a finished video on every show with no user action,
            // unlike the Mintegral SDK, which reports them only when the user taps or the video
            // ends.
            listener.onAdShow(ids);
            listener.onVideoAdClicked(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true, "reward", "1"));
        });
    }
}
