/*
 * Receives the outcome of AdColony's signal collection and moves it off the SDK's callback. Both
 * outcomes post the same kind of task to the background, and that task carries the signals or
 * null.
 */
package com.velvovik.adapters.adcolony

import com.adcolony.sdk.AdColonySignalsListener
import com.velvovik.mediation.bidding.BidRequestProvider
import com.velvovik.sdk.base.AdsThreads

/**
 * Hands AdColony's signals to the bidder; the bid request is built on the background thread, and
 * a failure passes no signals, which fails the bid.
 */
internal class CollectSignalsListener(
    private val bidder: AdColonyBiddingAd,
    private val request: BidRequestProvider
) : AdColonySignalsListener() {

    override fun onSuccess(signals: String) {
        AdsThreads.postToBackground(DispatchTask(bidder, request, signals, 0))
    }

    override fun onFailure() {
        AdsThreads.postToBackground(DispatchTask(bidder, request, null, 0))
    }
}
