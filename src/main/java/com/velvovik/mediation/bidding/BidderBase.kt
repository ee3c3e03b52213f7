package com.velvovik.mediation.bidding

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.sdk.base.HandlerRunnable

/**
 * Base of a network bidder: it loads a bid ([cpm]) and, when it wins, creates the agent that loads
 * the ad.
 */
abstract class BidderBase(
    placementId: String,
    val adTypeFlag: Int,
    data: NetworkInfo
) : AdAgent(placementId, data), MediationListener {

    var agent: MediationAgent? = null
    override var cpm: Double = 0.0
    var timeoutTask: HandlerRunnable? = null
    var expiresAt = 0L
    var requestId: String? = null

    /**
     * True while a bid is held.
     */
    open val isAdCached: Boolean
        get() = cpm > 0.0 && statusCode == 0

    internal abstract fun load(request: BidRequestBuilder)

    abstract fun createAgent(): MediationAgent

    internal fun attach(agent: MediationAgent, host: MediationHost) {
        this.agent = agent
        agent.initManager(host, cpm, networkInfo)
    }

    /**
     * Without a network notice to send, the win is confirmed at once.
     */
    open fun notifyWinner(notice: BidNotice) {
        notice.sendWinNotice()
    }

    open fun clearBid() {
        cpm = 0.0
        expiresAt = 0L
        timeoutTask?.cancel()
        timeoutTask = null
    }

    /**
     * The agent left for a show; its load callbacks no longer concern the auction.
     */
    internal fun onAgentTaken(agent: MediationAgent, host: BiddingController) {
        agent.loadListener = null
        host.removeUnit(this)
    }

    fun log(message: String) {
        manager?.startLoad(message, this)
    }

    override fun onUnitLoaded(agent: MediationAgent) {
        (manager as? MediationListener)?.onUnitLoaded(agent)
    }

    override fun onUnitFailed(agent: MediationAgent) {
        (manager as? MediationListener)?.onUnitFailed(agent)
    }
}
