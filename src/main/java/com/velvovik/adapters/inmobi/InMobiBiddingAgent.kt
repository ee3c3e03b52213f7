package com.velvovik.adapters.inmobi

import android.content.Context
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * Bidder for an InMobi placement; it creates the matching agent, preloads it on the main thread
 * and reports the fetched bid.
 */
class InMobiBiddingAgent : BidderBase {

    private val placementId: Long

    constructor(format: Int, data: NetworkInfo, placementId: Long) : super(
        placementId.toString(), format, data
    ) {
        this.placementId = placementId
    }

    override fun prepareRequest(builder: BidRequestBuilder) {
        // Format 1 is served by a banner, any other format by an interstitial
        val agent = if (format == 1) InMobiBannerAgent(placementId, this)
        else InMobiInterstitialAgent(placementId, this)

        // The agent must be set before posting, since the posted task reads it back through
        // requireAgent.
        setAgent(agent)
        val context = builder.context
        // The posted preload reads the current agent when it runs, so a replacement set in between
        // gets preloaded instead.
        AdsThreads.postToMain {
            (requireAgent() as Preloadable).preload(context, this)
        }
    }

    override fun requireAgent(): MediationAgent {
        // Throws if called before prepareRequest has set an agent.
        return currentAgent!!
    }

    fun notifyFetchSuccessful(agent: MediationAgent, info: AdMetaInfo) {
        // Fetches from an agent that is no longer current are dropped.
        if (currentAgent != agent) return
        // A NO_ERROR status is built only to fill the task's third argument; the non-null info
        // selects the success path.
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
