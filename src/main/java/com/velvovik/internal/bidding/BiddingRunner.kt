/*
 * Runs one pass of a bidding round on a background thread. The controller's units are sorted with
 * the controller as comparator and walked in order until one bidder is asked for a bid. Cached
 * bidders only raise the controller's highest CPM, and bidders that may not request are skipped.
 * When a bidder's network is not initialized yet, the runner starts initialization with itself as
 * listener and stops. onMediationInitialized then posts the same runner back to the background
 * thread, so the walk resumes. The controller is held weakly, and once the list runs out the round
 * is reported finished only if this runner is still the controller's holder.
 */
package com.velvovik.internal.bidding

import android.content.Context
import com.velvovik.internal.bidding.BiddingController as BiddingHandler
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgentListener
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import delegates.WeakValue as WeakDelegate
import java.lang.ref.WeakReference

internal class BiddingRunner(
    controller: BiddingHandler,
    context: Context
) : Runnable, AdAgentListener {

    /**
     * Init blocks and property initializers run in declaration order, so beginRequest is called
     * before the request builder is created and before the units are sorted.
     */
    init {
        controller.beginRequest()
    }

    val context = BidRequestBuilder(context)
    val adapters: Array<out BidderBase> = controller.units.sortedArrayWith(controller)

    /**
     * A weak reference keeps a pending runner from holding the controller alive; once the
     * controller is collected, every read yields null and run returns at once.
     */
    private val manager: BiddingHandler? by WeakDelegate(WeakReference(controller))

    val controller: BiddingHandler?
        get() = manager

    override fun onMediationInitialized(wrapper: MediationNetwork) {
        AdsThreads.postToBackground(this)
    }

    override fun run() {
        val manager = this.manager ?: return
        // A true result from checkMainThread counts as an error and ends the round before any
        // bidder is touched.
        if (ServiceLocator.checkMainThread(this)) {
            manager.onHandlerError()
            return
        }
        if (context.isActive()) {
            manager.onHandlerError()
            return
        }

        for (bidder in adapters) {
            if (bidder.statusCode == 2) {
                // After skipped units, skipped all others units
                return
            }
            if (!bidder.isRequestAllowed()) {
                // Error, Limit or Invalid unit
                continue
            }
            if (bidder.isAdCached()) {
                // Unit already loaded
                val cpm = bidder.cpm
                this.manager?.controller?.updateHighestCpm(cpm)
                continue
            }
            try {
                // The lookup and the request sit inside the try, so any exception, including a
                // failed cast of networkInfo, goes to the bidder through onRequestFailed, and the
                // loop moves on to the next bidder.
                val wrapper = ServiceLocator.networks.findNetwork((bidder.networkInfo as NetworkData).getNetwork())
                if (wrapper == null) {
                    bidder.error = "Adapter not found"
                    continue
                }
                if (!wrapper.isInitialized) {
                    val error = wrapper.errorMessage
                    // No error message means initialization can still be tried. A stored error is
                    // copied to the bidder, and the loop skips to the next bidder.
                    if (error == null) {
                        bidder.error = "Initialize"
                        bidder.statusCode = 1
                        wrapper.initialize(this)
                        return
                    }
                    bidder.error = error
                    continue
                }
                bidder.manager = manager
                // The floor is the highest CPM recorded so far, which includes the CPMs of cached
                // bidders met earlier in the sorted order.
                context.bidFloor = manager.controller!!.highestCpm
                context.start(bidder)
                bidder.requestId = context.requestId
                bidder.requestBid(context)
                // Only one bidder loads per run; the finally block still calls
                // manager.removeUnit(bidder) on every return and continue inside the try.
                return
            } catch (e: Throwable) {
                bidder.onRequestFailed(e.toString(), 0, 360000)
            } finally {
                manager.removeUnit(bidder)
            }
        }

        // Reached only when no bidder was asked for a bid in this pass. A runner that is no longer
        // the holder reports an error instead of finishing the round.
        if (this === manager.holder) {
            manager.holder = null
            manager.controller!!.onBiddingFinished()
        } else {
            manager.onHandlerError()
        }
    }
}
