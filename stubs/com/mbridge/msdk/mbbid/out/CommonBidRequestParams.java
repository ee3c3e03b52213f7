// Stand-in for the Mintegral SDK: a bid request.
package com.mbridge.msdk.mbbid.out;

public class CommonBidRequestParams {
    public final String placementId;
    public final String unitId;
    public final String floorPrice;

    public CommonBidRequestParams(String placementId, String unitId, String floorPrice) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }
}
