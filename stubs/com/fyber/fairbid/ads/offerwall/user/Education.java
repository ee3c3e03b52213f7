// Stand-in for the FairBid SDK offer wall user's education.
package com.fyber.fairbid.ads.offerwall.user;

public enum Education {
    OTHER, HIGHSCHOOL, BACHELOR, MASTER, PHD
}
