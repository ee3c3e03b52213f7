// Stand-in for the FairBid SDK rule of what a network may fetch while one of its ads is on screen.
package com.fyber.fairbid.mediation.abstr;

public enum FetchConstraintsWhileOnScreen {
    NONE, INSTANCE, BANNER_INSTANCE, ADTYPE, ALL
}
