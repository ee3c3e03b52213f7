// Stand-in for the FairBid SDK reasons of a lost auction.
package com.fyber.fairbid.ads;

public enum LossNotificationReason {
    Unknown,
    LostOnPrice,
    ImpressionOpportunityExpired
}
