/*
 * Runs a Pangle bid by loading an ad through a format-specific agent and reading the price from
 * that ad. requestBid builds, attaches and starts the agent. The load result arrives in
 * onAgentLoaded, which turns the ad's extra info into a BidResponse. onBidNotice reports the
 * auction outcome to Pangle and, on a loss, disposes the agent and clears the bid.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BidderBase
import org.json.JSONObject
import java.util.Locale

internal class PangleBidding(placementID: String, format: Int, networkInfo: NetworkInfo)
    : BidderBase(placementID, format, networkInfo) {

    /**
     * Bit 8 of format selects native over banner; for example, format 9 builds a PangleNative.
     */
    private val isNative = (format and 8) == 8

    override fun onAgentLoaded(agent: MediationAgent) {
        // Ignores callbacks from any agent other than the current one.
        if (this.agent != agent) return

        // The bid price comes from the ad's media extra info
        val ad = (agent as? PangleAdHolder)?.ad
        if (ad == null) {
            agent.onAdFailedToLoad("Ad id null", 0)
            return
        }

        val customParams = ad.mediaExtraInfo
        if (customParams.isNullOrEmpty()) {
            agent.onAdFailedToLoad("Not bidding placement", 6)
            return
        }

        // A price that is missing or is not a Number becomes 0.0.
        bidResponse = BidResponse((customParams["price"] as? Number)?.toDouble() ?: .0)

        super.onAgentLoaded(agent)
    }

    override fun requestBid(adSize: BidRequestBuilder) {
        // The low three bits choose the agent: 1 is banner or native, 2 is interstitial and 4 is
        // rewarded. A combined value such as 3 fails.
        val agent = when (format and 7) {
            1 -> if (isNative) PangleNative(placementId) else PangleBanner(
                placementId
            )
            2 -> PangleInterstitial(placementId)
            4 -> PangleRewarded(placementId)
            else -> {
                fail("Not supported format")
                return
            }
        }
        // The listener is set before beginRequest so that the load result comes back to
        // onAgentLoaded; manager must be non-null here.
        attach(agent, manager!!)
        agent.loadListener = this
        agent.beginRequest()
    }

    override fun isAdCached() = super.isAdCached() && agent?.isAdCached() == true

    override fun requireAgent(): MediationAgent = agent!!

    override fun onBidNotice(notice: BidNotice) {
        val client = (agent as? PangleAdHolder)?.ad as? PAGClientBidding
        if (client == null) {
            JSONObject().put("error", "Bid client is null")
            notice.complete()
            return
        }

        val price = notice.price
        if (notice.isWin()) {
            client.win(price)
            notice.complete()
            return
        }

        // Known mediation names map to Pangle's bidder codes. Other names are lowercased with
        // Locale.ENGLISH, so Unity becomes unity.
        val bidder = when (notice.bidder) {
            "AppLovin", "MAX" -> "applovin"
            "Facebook" -> "fan"
            "AdMob" -> "admob"
            "IronSource" -> "is"
            else -> notice.bidder.lowercase(Locale.ENGLISH)
        }
        // Codes 102 and 103 both report as 102, and unknown codes report as 1.
        val reason = when (notice.reason) {
            2 -> "2"
            100 -> "100"
            102, 103 -> "102"
            else -> "1"
        }

        client.loss(price, reason, bidder)
        // Failures while disposing are swallowed, so the agent and the bid are still cleared.
        try {
            agent?.disposeAd()
        } catch (ignored: Throwable) {
        }
        agent = null
        clearBid()
    }
}
