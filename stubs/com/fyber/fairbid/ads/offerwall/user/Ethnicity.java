// Stand-in for the FairBid SDK offer wall user's ethnicity.
package com.fyber.fairbid.ads.offerwall.user;

public enum Ethnicity {
    ASIAN, BLACK, HISPANIC, WHITE, OTHER
}
