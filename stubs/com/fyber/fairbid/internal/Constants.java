// Stand-in for the FairBid SDK constants: the ad types.
package com.fyber.fairbid.internal;

public final class Constants {
    public enum AdType {
        BANNER,
        INTERSTITIAL,
        REWARDED,
        UNKNOWN;

        /** The public placement type; UNKNOWN has none (null). */
        public com.fyber.fairbid.ads.PlacementType getPlacementType() {
            switch (this) {
                case BANNER:
                    return com.fyber.fairbid.ads.PlacementType.BANNER;
                case INTERSTITIAL:
                    return com.fyber.fairbid.ads.PlacementType.INTERSTITIAL;
                case REWARDED:
                    return com.fyber.fairbid.ads.PlacementType.REWARDED;
                default:
                    return null;
            }
        }
    }

    private Constants() {
    }
}
