// Stand-in for the FairBid SDK user gender (code: the letter sent to the auction).
package com.fyber.fairbid.user;

public enum Gender {
    MALE("m"),
    FEMALE("f"),
    OTHER("o"),
    UNKNOWN("u");

    public final String code;

    Gender(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
