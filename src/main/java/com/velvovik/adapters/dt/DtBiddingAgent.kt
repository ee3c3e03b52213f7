/*
 * Wraps a DT Exchange ad as a bidder. requestBid creates an agent for the format, attaches it and
 * starts its load with this bidder as listener. When that agent loads, onAgentLoaded reads its
 * impression data to set the network name and price. It then builds the bid response with a
 * ten-minute expiry and passes the load on. onBidNotice completes a win; on a loss after expiry,
 * it tells the agent it lost and clears the bid.
 */
package com.velvovik.adapters.dt

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BidderBase
import com.fyber.fairbid.ads.LossNotificationReason
import errors.UnknownAdTypeException

internal class DtBiddingAgent(
    placementId: String, adType: Int, info: NetworkInfo
) : BidderBase(placementId, adType, info) {

    override fun createAgent(): MediationAgent {
        // Only the low three bits of format choose the agent, and any other value throws
        // UnknownAdTypeException.
        return when (format and 7) {
            2 -> DtInterstitialAgent(placementId)
            4 -> DtRewardedAgent(placementId)
            1 -> DtBannerAgent(placementId)
            else -> throw UnknownAdTypeException()
        }
    }

    override var network: String = "DTExchange"

    override fun isAdCached(): Boolean {
        return super.isAdCached() && agent?.isAdCached() == true
    }

    override fun onAgentLoaded(agent: MediationAgent) {
        // Loads from an agent that has since been replaced or cleared are ignored.
        if (this.agent != agent) return
        val agentInfo = agent as? DtAdInfoSource
        val info = agentInfo?.getImpressionData() ?: return agent.onAdFailedToLoad(
            "Loaded but ad info is null", 0
        )
        network = info.renderingSdk ?: "DTExchange"
        // The SDK's rendering name becomes the mediation id when it matches a marketing name;
        // otherwise the raw name stays.
        for ((network, id) in networkNames) {
            if (network.marketingName == this.network) {
                this.network = id
                break
            }
        }
        // netPayout is scaled by 1000, so a payout of 0.002 gives a price of 2.0 with
        // priceAccuracy 1.
        var price = info.netPayout * 1000.0
        if (price > 0.0) {
            priceAccuracy = 1
        } else {
            // DT Exchange does not always provide info about ad price
            agent.warning("Loaded with unknown price from ${info.renderingSdk}")
            priceAccuracy = 2
            // network here is this bidder's property, already mapped by the loop above.
            price = if (network == "Facebook") {
                getPriceFromCache(format, network)
            } else {
                defaultPrice.takeIf { it> 0.0 } ?: price
            }
        }
        agentInfo?.setNetwork(network)
        bidResponse = BidResponse(price)
        expiresAt = System.currentTimeMillis() + 600000 // 10 minute TTL
        super.onAgentLoaded(agent)
    }

    override fun onBidNotice(notice: BidNotice) {
        if (notice.isWin()) {
            notice.complete()
        } else if (isExpired()) {
            agent?.log("Loaded ad has Expired")
            (agent as? DtAdInfoSource)?.notifyLoss(LossNotificationReason.LostOnPrice)
            agent = null
            clearBid()
        }
    }

    override fun requestBid(builder: BidRequestBuilder) {
        val agent = createAgent()
        attach(agent, manager!!)
        agent.loadListener = this
        agent.beginRequest()
    }
}
