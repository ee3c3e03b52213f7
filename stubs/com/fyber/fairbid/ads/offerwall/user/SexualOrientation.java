// Stand-in for the FairBid SDK offer wall user's sexual orientation.
package com.fyber.fairbid.ads.offerwall.user;

public enum SexualOrientation {
    HETEROSEXUAL, BISEXUAL, HOMOSEXUAL, OTHER
}
