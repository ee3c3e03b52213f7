// Stand-in for the FairBid SDK offer wall user's connection type.
package com.fyber.fairbid.ads.offerwall.user;

public enum ConnectionType {
    WIFI, CELLULAR
}
