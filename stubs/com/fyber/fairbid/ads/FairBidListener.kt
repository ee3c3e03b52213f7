// Stand-in for the FairBid SDK start listener that the merged runnables DispatchTask (kind 2) and TaskRunner (kind 10) call, and FairBidListenerNotifier's adapter errors.
package com.fyber.fairbid.ads

interface FairBidListener {
    fun mediationStarted()

    fun mediationFailedToStart(errorMessage: String, errorCode: Int)

    /** A network's adapter reported an error ([network]: its marketing version when the network is on board). */
    fun onAdImpressionExpired(adapter: com.fyber.fairbid.mediation.abstr.NetworkAdapter, network: String?, reason: ads.mediation.AdResponse) {}

    /** The listener call of FairBidListenerNotifier.notifyListener. */
    fun onAuctionTimedOut() {}
}
