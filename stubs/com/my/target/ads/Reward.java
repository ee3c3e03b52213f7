// Stand-in for the myTarget SDK reward of a rewarded ad.
package com.my.target.ads;

public class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
