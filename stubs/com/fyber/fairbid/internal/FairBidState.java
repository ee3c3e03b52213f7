// Stand-in for the FairBid SDK start state: started or starting, or disabled after a crash.
package com.fyber.fairbid.internal;

public class FairBidState {
    private static volatile boolean starting;
    private static volatile boolean disabled;

    public static void markStarting() {
        starting = true;
    }

    /** Started (or starting) and not disabled. */
    public static boolean isStarted() {
        return (starting || com.fyber.a_2.f()) && !disabled;
    }

    public boolean isFairBidSdkStartedOrStarting() {
        return isStarted();
    }

    public void disableSDK() {
        disabled = true;
    }
}
