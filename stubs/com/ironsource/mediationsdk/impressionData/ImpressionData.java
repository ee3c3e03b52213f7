// Stand-in for the ironSource SDK: the revenue of an impression.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final String auctionId;
    private final String adNetwork;
    private final Double revenue;
    private final String precision;

    public ImpressionData(String auctionId, String adNetwork, Double revenue, String precision) {
        this.auctionId = auctionId;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.precision = precision;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }
}
