// Stand-in for the FairBid SDK user gender.
package com.fyber.fairbid.user;

public enum Gender {
    MALE,
    FEMALE,
    OTHER,
    UNKNOWN
}
