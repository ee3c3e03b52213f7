package com.velvovik.mediation.bidding

import com.velvovik.internal.services.ServiceResponse

/**
 * Result of an auction for one bidder: code 0 is a win, other codes are loss reasons. [cpm] is the
 * clearing price and [winnerSource] the network that set it.
 */
abstract class BidNotice(
    val responseCode: Int,
    val cpm: Double,
    val winnerSource: String
) {
    fun isValid(): Boolean = responseCode == 0

    /**
     * Called with the network's answer to the notice.
     */
    abstract fun handleResponse(response: ServiceResponse)

    /**
     * Called when the win is confirmed, so the winner's ad can load.
     */
    abstract fun sendWinNotice()
}
