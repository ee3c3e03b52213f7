// Stand-in for the AdColony SDK: a zone the stand-in was asked for.
package com.adcolony.sdk;

public class AdColonyZone {
    public static final int INTERSTITIAL = 0;
    public static final int BANNER = 1;
    public static final int NATIVE = 2;

    private final String zoneId;
    private final int type;

    AdColonyZone(String zoneId, int type) {
        this.zoneId = zoneId;
        this.type = type;
    }

    public String getZoneID() {
        return zoneId;
    }

    public int getZoneType() {
        return type;
    }

    public boolean isValid() {
        return zoneId != null && !zoneId.isEmpty();
    }

    /** Every interstitial zone of the stand-in also gives rewards. */
    public boolean isRewarded() {
        return type == INTERSTITIAL;
    }
}
