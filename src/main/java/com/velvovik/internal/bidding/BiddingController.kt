/*
 * Runs the bidding stage for one ad type on behalf of a WaterfallRequest. processCandidate prices
 * a bidding unit and sends it a win notice; the notice's completion calls loadWinner, which
 * attaches a MediationAgent that reports back through onUnitLoaded or onUnitFailed. Both callbacks
 * cancel the shared loader timeout, detach the listener and then hand control back to the
 * waterfall. The class also works as a comparator that orders bidders by descending cpm.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.util.Log
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.internal.mediation.RequestTimeout
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import java.lang.ref.WeakReference
import java.util.Comparator
import ads.AdSize
import ads.AdType

internal class BiddingController(
    override val type: AdType,
    val units: Array<BidderBase>,
    val controller: WaterfallRequest
) : MediationHost, MediationListener, Comparator<BidderBase> {

    override val size: AdSize?
        get() = controller.getSize()

    override fun compare(o1: BidderBase, o2: BidderBase): Int {
        // Higher cpm sorts first, e.g. 2.0 before 1.5.
        return o2.cpm.compareTo(o1.cpm)
    }

    override val context: Context
        get() = controller.context

    override fun removeUnit(unit: AdAgent) {
        controller.onUnitEvent(unit, 1)
    }

    override fun onLoadError(message: String, unit: AdAgent) {
        Log.println(Log.WARN, "CAS.AI", "$logTag [${unit.network}] $message")
    }

    val loader = RequestTimeout()
    var holder: BiddingRunner? = null
    /**
     * The running bidding pass; it is the holder, under the name the waterfall uses.
     */
    var request: BiddingRunner? by this::holder
    /**
     * Wait between bidding passes; not scheduled by the SDK yet, so it is never active.
     */
    val waitJob = RequestTimeout()

    /**
     * True while some bidder could still load an ad.
     */
    val hasAgents: Boolean
        get() = units.isNotEmpty()

    /**
     * A new pass stops the timeout of the previous one.
     */
    fun beginRequest() {
        loader.cancel()
    }

    /**
     * Expired bids are dropped before a new auction.
     */
    fun resetAuction() {
        val now = System.currentTimeMillis()
        for (unit in units) {
            // An expiresAt of 0 means no expiry and is kept; only bids whose expiry time has
            // passed are cleared.
            if (unit.expiresAt in 1 until now) unit.clearBid()
        }
    }

    fun onHandlerError() {
        Log.println(Log.WARN, "CAS.AI", "$logTag: bidding pass skipped")
    }

    override fun startLoad(message: String, unit: AdAgent) {
        logTag
        unit.network
        ServiceLocator.logger
    }

    override fun onUnitLoaded(agent: MediationAgent) {
        logTag
        agent.network
        ServiceLocator.logger
        loader.cancel()
        // Detaching the listener stops later callbacks from this agent from reaching this
        // controller again.
        agent.loadListener = null
        val winner = units.find { it.agent == agent }
        if (winner != null) {
            // This BidResult exists only to tell the other cached bidders they lost at the
            // winner's cpm.
            val result = BidResult(
                this,
                winner,
                102,
                winner.cpm,
                winner.network
            )
            result.sendLossNotices(units)
        }
        controller.notifyLoaded()
    }

    override fun onUnitFailed(agent: MediationAgent) {
        logTag
        agent.network
        ServiceLocator.logger
        loader.cancel()
        agent.loadListener = null
        val winner = units.find { it.agent == agent }
        if (winner != null) {
            // A status of 4 takes the timeout path, with the agent re-pointed at its bidder. Any
            // other status is reported as a request failure.
            if (agent.statusCode == 4) {
                agent.loadListener = winner
                winner.onRequestTimeout()
            } else {
                winner.onRequestFailed(
                    agent.error,
                    agent.errorCode,
                    360000
                )
            }
        }
        // The waterfall resumes loading after every failure, matched or not.
        controller.startLoading()
    }

    val logTag get() = "${controller.typeName} Bidding"

    inline fun loadWinner(winner: BidderBase) {
        try {
            val agent = winner.agent ?: winner.createAgent()
            winner.attach(agent, this)
            agent.loadListener = this
            // Status 2 only logs. A cached ad completes at once through onUnitLoaded. Otherwise
            // the load starts under the loader timeout.
            if (agent.statusCode == 2) {
                logTag
                winner.network
                ServiceLocator.logger
            } else if (agent.isAdCached()) {
                logTag
                winner.network
                ServiceLocator.logger
                onUnitLoaded(agent)
            } else {
                logTag
                winner.network
                ServiceLocator.logger
                loader.start(agent)
            }
        } catch (e: Throwable) {
            // On any exception the unit is failed, removed from the waterfall, and loading
            // continues.
            onLoadError("Load content failed: $e", winner)
            winner.onRequestFailed(e.toString(), 0, 360000)
            controller.onUnitEvent(winner, 1)
            controller.startLoading()
        }
    }

    fun processCandidate(unit: BidderBase, under: MediationAgent?) {
        // On a unit's first candidacy it is given a 30-minute expiry (1,800,000 ms) and a task
        // that clears the marker. While that task is pending, the unit is loaded directly without
        // a new notice.
        val hasLock = if (unit.timeoutTask == null) {
            unit.expiresAt = System.currentTimeMillis() + 1_800_000
            // The task holds the unit weakly, so a pending timer does not keep it alive.
            val ref = WeakReference(unit)
            unit.timeoutTask = AdsThreads.postDelayedTask(1_800_000) {
                ref.get()?.timeoutTask = null
            }
            false
        } else {
            true
        }

        if (hasLock) {
            loadWinner(unit)
        } else {
            var winnerSource: String
            var clearingPrice: Double
            if (under != null) {
                winnerSource = under.network
                val lastEcpm = under.cpm
                // The price sits 10% of the way from the lower bid to this unit's bid, e.g. under
                // 1.0 and unit 2.0 give 1.1.
                clearingPrice = lastEcpm + (unit.cpm - lastEcpm) * 0.1
            } else {
                winnerSource = ""
                clearingPrice = 0.0
            }

            units.forEach {
                // Raised to the highest other cpm still below this unit's, e.g. a rival at 1.5
                // lifts 1.1 to 1.5.
                if (it != unit && clearingPrice < it.cpm && it.cpm < unit.cpm) {
                    winnerSource = it.network
                    clearingPrice = it.cpm
                }
            }
            if (clearingPrice < 0.0001) {
                // When nothing set a price, 80% of the unit's own cpm is used, e.g. 2.0 gives 1.6.
                clearingPrice = unit.cpm * 0.8
            }
            logTag
            unit.network
            ServiceLocator.logger
            val result = BidResult(this, unit, 0, clearingPrice, winnerSource)
            result.sendNotice(unit)
        }
    }

    fun onUnitStopped(unit: BidderBase) {
        removeUnit(unit)
        val holder = holder ?: return
        AdsThreads.postToBackground(holder)
        // The running pass's context is cancelled only when it belongs to the stopped unit.
        if (holder.context.matches(unit)) {
            holder.context.cancel()
        } else {
            val controller = holder.controller ?: return
            controller.logTag
            unit.network
            ServiceLocator.logger
        }
    }

    fun getBestCachedUnit(): BidderBase? {
        var best: BidderBase? = null
        for (unit in units) {
            // Ties go to the later unit, because a unit replaces the best unless the best is
            // strictly higher.
            if (unit.isAdCached() && (best == null || !(best.cpm > unit.cpm))) {
                best = unit
            }
        }
        return best
    }
}
