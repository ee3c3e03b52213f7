// Stand-in for the FairBid SDK start state as read from the root package.
package com.fyber;

public final class FairBidState {
    private FairBidState() {
    }

    public static boolean isStarted() {
        return com.fyber.fairbid.internal.FairBidState.isStarted();
    }
}
