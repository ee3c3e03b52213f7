// Stand-in for the ironSource SDK: what is known of a loaded ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String auctionId;
    private final String instanceId;
    private final String adNetwork;
    private final Double revenue;
    private final String encryptedCPM;

    public AdInfo() {
        this(null, null, "ironsource", null, null);
    }

    public AdInfo(String auctionId, String instanceId, String adNetwork, Double revenue, String encryptedCPM) {
        this.auctionId = auctionId;
        this.instanceId = instanceId;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.encryptedCPM = encryptedCPM;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getEncryptedCPM() {
        return encryptedCPM;
    }
}
