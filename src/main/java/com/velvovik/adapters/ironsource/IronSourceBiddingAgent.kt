/*
 * Runs an IronSource LevelPlay ad as a bid. requestBid creates the banner, interstitial or
 * rewarded agent for the format and starts it. onAgentLoaded then turns the loaded ad's AdInfo
 * into a network name and a price. That price becomes the bidResponse, with a ten-minute expiry,
 * before the base class is told the agent loaded.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BidderBase
import errors.UnknownAdTypeException
import java.util.Locale

internal class IronSourceBiddingAgent(
    id: String,
    adType: Int,
    data: NetworkInfo
) : BidderBase(id, adType, data) {

    override fun requireAgent(): MediationAgent = agent!!

    override fun isAdCached(): Boolean {
        // Counts as cached only while both the base bid state and the wrapped agent report a
        // cached ad.
        return super.isAdCached() && agent?.isAdCached() == true
    }

    override fun onAgentLoaded(agent: MediationAgent) {
        // Ignores callbacks from an agent that a later requestBid has replaced.
        if (this.agent != agent) return
        val adInfo = (agent as? IronSourceAdInfoHolder)?.adInfo
        if (adInfo == null) {
            onRequestFailed("Loaded but ad info is null")
            return
        }
        // Matching is case-insensitive; for example, "UnityAds" becomes "Unity", while an unlisted
        // source logs a warning and stays "IronSource".
        val source = adInfo.adNetwork.lowercase(Locale.ENGLISH)
        network = when (source) {
            "admob" -> "AdMob"
            "facebook" -> "Facebook"
            "mintegral" -> "Mintegral"
            "pangle" -> "Pangle"
            "unityads" -> "Unity"
            "vungle" -> "Vungle"
            "ironsource" -> "IronSource"
            "adcolony" -> "AdColony"
            "hyprmx" -> "HyprMX"
            "smaato" -> "Smaato"
            "mytarget" -> "myTarget"
            "inmobi" -> "InMobi"
            else -> {
                agent.warning("Unknown source $source")
                "IronSource"
            }
        }
        (agent as IronSourceAdInfoHolder).network = network
        // A positive revenue is multiplied by 1000 to give the price; for example, 0.0025 becomes
        // 2.5, with priceAccuracy 1.
        val revenue = adInfo.revenue
        val price: Double
        if (revenue != null && revenue > 0) {
            priceAccuracy = 1
            price = revenue * 1000
        } else {
            agent.warning("Loaded with unknown price from $source with encrypted CPM ${adInfo.encryptedCPM}")
            priceAccuracy = 2
            // Without revenue, Facebook takes its price from getPriceFromCache and other networks
            // use defaultPrice, or 0.001 when defaultPrice is zero or negative; priceAccuracy 2
            // marks these estimates.
            price = if (network == "Facebook") {
                getPriceFromCache(format, "Facebook")
            } else {
                defaultPrice.takeIf { it > 0.0 } ?: 0.001
            }
        }

        bidResponse = BidResponse(price)
        expiresAt = System.currentTimeMillis() + 600_000 // 10 min
        super.onAgentLoaded(agent)
    }

    override fun requestBid(request: BidRequestBuilder) {
        network = "IronSource"
        // Format 1 builds a banner agent, 2 an interstitial agent and 4 a rewarded agent; any
        // other format throws UnknownAdTypeException before agent is replaced.
        val agent: MediationAgent = when (format) {
            1 -> IronSourceBannerAgent(placementId)
            2 -> IronSourceInterstitialAgent(placementId)
            4 -> IronSourceRewardedAgent(placementId)
            else -> throw UnknownAdTypeException()
        }
        // agent is set before beginRequest so that a load callback from this agent passes the
        // identity check in onAgentLoaded.
        this.agent = agent
        agent.loadListener = this
        agent.beginRequest()
    }
}
