// Stand-in for the FairBid SDK start listener that the merged runnables DispatchTask (kind 2) and TaskRunner (kind 10) call.
package com.fyber.fairbid.ads

interface FairBidListener {
    fun mediationStarted()

    fun mediationFailedToStart(errorMessage: String, errorCode: Int)
}
