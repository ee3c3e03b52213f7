// Stand-in for the DT Exchange (Inneractive) SDK request of one spot.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() {
        return spotId;
    }
}
