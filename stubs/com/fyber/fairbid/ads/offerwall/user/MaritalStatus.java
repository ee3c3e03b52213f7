// Stand-in for the FairBid SDK offer wall user's marital status.
package com.fyber.fairbid.ads.offerwall.user;

public enum MaritalStatus {
    SINGLE, RELATIONSHIP, MARRIED, DIVORCED, ENGAGED
}
