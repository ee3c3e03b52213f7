// Stand-in for the Mintegral SDK: loads an interstitial by bid token; show plays shown, clicked, complete and close.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private String requestId;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            String error = MBridgeSDK.loadError(bidToken);
            if (error != null) {
                listener.onResourceLoadFail(ids, error);
                return;
            }
            requestId = bidToken;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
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
            listener.onAdClicked(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true, "", "0"));
        });
    }
}
