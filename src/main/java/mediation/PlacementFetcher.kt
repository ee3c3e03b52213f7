package mediation

import ads.mediation.PlacementMetadata
import ads.mediation.WaterfallFetcher
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.Observable

/**
 * A test-suite placement being fetched: whether a fetch runs, whether it filled, and why it failed.
 * Observers hear of every change.
 */
abstract class PlacementFetcher(val placement: PlacementMetadata) : Observable() {
    var isFetching = false
    var isReady = false
    var fetchFailure: FetchFailure? = null
        private set

    open fun onFetchFailed() {
        isReady = false
    }

    fun setFetchFailure(failure: FetchFailure) {
        fetchFailure = failure
    }

    override fun notifyObservers() {
        setChanged()
        super.notifyObservers()
    }

    companion object {
        /** Posts the placement's fetch step (2 fill, 3 no fill, 7 failure) as bus message 16. */
        @JvmStatic
        fun sendEvent(eventType: Int, placement: PlacementMetadata) {
            if (EventBus.hasReceivers(16)) {
                val handler = EventBus.eventBusMainThread
                val message = handler.obtainMessage(16)
                message.obj = WaterfallFetcher.EventInfo(eventType, placement.networkName, placement.instanceId)
                handler.sendMessage(message)
            }
        }
    }
}

/** The fetcher the fetch callback is given. */
typealias AdPlacementFetcher = PlacementFetcher

/** A placement request whose completion is reported to [callback] with its ids. */
class AdRequestTracker(val placementId: Int, val requestId: Int, val callback: Callback) {
    fun interface Callback {
        fun notifyResult(placementId: Int, requestId: Int)
    }
}

/** A shown ad's display and when it last showed. */
class AdShowTracker(val adDisplay: AdDisplay) {
    var lastShowTimeMillis = 0L
}
