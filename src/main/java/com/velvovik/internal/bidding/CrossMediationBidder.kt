/*
 * Bidder entry for a unit handled by another mediation: it never reports a cached ad, its bid
 * request only logs the placement, and asking it for an agent throws UnknownAdTypeException.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BidderBase
import errors.UnknownAdTypeException

internal class CrossMediationBidder(
    index: Int,
    data: NetworkData,
    networkKey: String
) : BidderBase(networkKey, index, data) {

    /**
     * Known short placement ids map to display names; any other id is used as it stands.
     */
    val networkName = when (placementId) {
        "is" -> "IronSource"
        "max" -> "AppLovin"
        "admob" -> "AdMob"
        else -> placementId
    }

    override fun requestBid(request: BidRequestBuilder) {
        log("Cross mediation: $placementId")
    }

    override fun isAdCached(): Boolean = false

    override fun createAgent(): MediationAgent {
        throw UnknownAdTypeException()
    }
}
