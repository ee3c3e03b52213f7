// Stand-in for the Mintegral SDK: a bid answered with a token made from the request, or no fill.
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.MBridgeSDK;

public class BidManager {
    private final CommonBidRequestParams params;
    private BidListennning listener;

    public BidManager(BannerBidRequestParams params) {
        this.params = params;
    }

    public BidManager(String placementId, String unitId, String floorPrice) {
        this.params = new CommonBidRequestParams(placementId, unitId, floorPrice);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            if (!MBridgeSDK.isInitialized()) {
                listener.onFailed("SDK not initialized");
            } else if (MBridgeSDK.noFill || (params.floorPrice != null && MBridgeSDK.bidPrice < Double.parseDouble(params.floorPrice))) {
                listener.onFailed("EXCEPTION_RETURN_EMPTY");
            } else {
                String token = params.unitId + "-" + Long.toHexString(System.nanoTime());
                listener.onSuccessed(new BidResponsed(token, String.valueOf(MBridgeSDK.bidPrice)));
            }
        });
    }
}
