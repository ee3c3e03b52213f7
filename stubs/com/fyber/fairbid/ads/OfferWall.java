// Stand-in for the FairBid SDK offer wall entry point: started state and user id (the offer wall itself is the next issue).
package com.fyber.fairbid.ads;

public final class OfferWall {
    private static volatile OfferWallStartOptions startOptions;
    private static volatile String userId;

    private OfferWall() {
    }

    public static void start(OfferWallStartOptions options) {
        startOptions = options;
    }

    public static boolean isStarted() {
        return startOptions != null;
    }

    public static OfferWallStartOptions getStartOptions() {
        return startOptions;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
