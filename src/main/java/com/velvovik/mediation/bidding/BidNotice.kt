/*
 * Carries one auction outcome to a bidder, which sends it to the network and reports back through
 * handleResponse and complete. Only reason 0 counts as a win.
 */
package com.velvovik.mediation.bidding

import com.velvovik.internal.services.ServiceResponse

/**
 * Result of an auction for one bidder: reason 0 is a win, other reasons are loss reasons (2 timeout,
 * 102 lost to a bid, 103 lost to the waterfall). [price] is the clearing price and [bidder] the
 * network that set it.
 */
abstract class BidNotice(
    val reason: Int,
    val price: Double,
    val bidder: String
) {
    fun isWin(): Boolean = reason == 0

    /**
     * Called with the network's answer to the notice.
     */
    abstract fun handleResponse(response: ServiceResponse)

    /**
     * Called when the bidder is done with the notice; for a win the winner's ad then loads.
     */
    abstract fun complete()
}
