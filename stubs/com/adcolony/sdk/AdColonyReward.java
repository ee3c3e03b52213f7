// Stand-in for the AdColony SDK: a reward of a shown ad.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String zoneId;

    AdColonyReward(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    /**
     * This stub always returns 1, but AdColony reports the amount set for the zone.
     */
    public int getRewardAmount() {
        return 1;
    }

    public String getRewardName() {
        return "reward";
    }

    public boolean success() {
        return true;
    }
}
