/*
 * Runs an InMobi bid: it creates a banner or interstitial agent, attaches it, and preloads it on
 * the main thread. The agent's listener reports the fetch outcome back. Success goes through
 * notifyFetchSuccessful and failure through a CallbackTask posted directly. Both paths use mode 0,
 * which sets the bid fields and completes the request on a background thread.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class InMobiBiddingAgent : BidderBase {

    private val placement: Long

    constructor(format: Int, data: NetworkInfo, placementId: Long) : super(
        placementId.toString(), format, data
    ) {
        this.placement = placementId
    }

    override fun requestBid(builder: BidRequestBuilder) {
        // Format 1 is served by a banner, any other format by an interstitial
        val agent = if (format == 1) InMobiBannerAgent(placement, this)
        else InMobiInterstitialAgent(placement, this)

        // manager must already be set before requestBid runs; otherwise this throws.
        attach(agent, manager!!)
        val context = builder.context
        // requireAgent returns the agent attached just above. The cast holds because both agent
        // types implement Preloadable.
        AdsThreads.postToMain {
            (requireAgent() as Preloadable).preload(context, this)
        }
    }

    override fun requireAgent(): MediationAgent {
        return agent!!
    }

    fun notifyFetchSuccessful(agent: MediationAgent, info: AdMetaInfo) {
        // Results from an agent that is no longer attached are dropped, for example after a later
        // requestBid has replaced it.
        if (this.agent != agent) return
        // The success status goes with a non-null info, which sends mode 0 into its success
        // branch.
        val status = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR)
        AdsThreads.postToBackground(CallbackTask(this, info, status, 0))
    }

    interface Preloadable {
        fun preload(context: Context, bid: InMobiBiddingAgent?)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
