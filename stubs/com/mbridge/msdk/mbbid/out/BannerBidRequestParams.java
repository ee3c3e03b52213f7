// Stand-in for the Mintegral SDK: a banner bid request.
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams extends CommonBidRequestParams {
    public final int width;
    public final int height;

    public BannerBidRequestParams(String placementId, String unitId, String floorPrice, int width, int height) {
        super(placementId, unitId, floorPrice);
        this.width = width;
        this.height = height;
    }
}
