// Stand-in for the Mintegral SDK: a placement and unit, with the bid token of its ad.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private String placementId;
    private String unitId;
    private String bidToken;

    public MBridgeIds() {
        this("", "", "");
    }

    public MBridgeIds(String placementId, String unitId) {
        this(placementId, unitId, "");
    }

    public MBridgeIds(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }
}
