/*
 * Declares an AdMob bidding agent that reports no ad type and a CPM of 0.0, with a price accuracy
 * of 2.
 */
package com.velvovik.adapters.admob

import ads.AdType
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.BidAgent

internal class AdMobBidAgent(placementId: String) :
    AdAgent(placementId, "AdMob"), BidAgent {

    override val adType: AdType
        get() = AdType.None

    override val cpm: Double
        get() = 0.0

    init {
        priceAccuracy = 2
    }

}
