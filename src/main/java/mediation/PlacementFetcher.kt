/*
 * Gives two local names to one placement model type and defines two small holders: a request that
 * reports its placement and request ids to a callback, and a display paired with its last show
 * time.
 */
package mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay

/** A test-suite instance row's model, whose fetch the fetch callback ends. */
internal typealias PlacementFetcher = ads.mediation.PlacementObservable

/** The fetcher the fetch callback is given. */
internal typealias AdPlacementFetcher = ads.mediation.PlacementObservable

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
