/*
 * Carries one bidder's auction outcome: response code, clearing price and winning source. It is
 * sent to bidders as a notice. When the notice completes as a win, it asks the BiddingController
 * to load its unit. sendLossNotices sends the same outcome to every other bidder that has a cached
 * ad.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.services.ServiceResponse
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidderBase
import org.json.JSONObject

internal class BidResult(
    val handler: BiddingController,
    val unit: BidderBase?,
    responseCode: Int,
    clearingPrice: Double,
    winnerSource: String
) : BidNotice(responseCode, clearingPrice, winnerSource) {

    override fun handleResponse(response: ServiceResponse) {
        if (response.body() == null) {
            JSONObject()
                .put("error", response.message.toString())
                .put("code", response.code)
        }
        // complete() runs whether or not the response has a body.
        complete()
    }

    override fun complete() {
        if (isWin()) {
            // A win without a unit does nothing.
            val unit = unit ?: return
            handler.logTag
            unit.network
            ServiceLocator.logger
            handler.loadWinner(unit)
        }
    }

    /**
     * If a bidder throws while handling the notice, the error is reported and complete() still
     * runs, so a win still leads to loading.
     */
    inline fun sendNotice(unit: BidderBase) {
        try {
            unit.onBidNotice(this)
        } catch (e: Throwable) {
            handler.onLoadError("Send notice failed: $e", unit)
            complete()
        }
    }

    fun sendLossNotices(units: Array<BidderBase>) {
        val message = StringBuilder("Send Loss notice, clearing price ")
        message.append(ServiceLocator.priceFormat.format(price))
        message.append(":")
        units.forEach {
            // The winning unit and bidders without a cached ad get no loss notice.
            if (it != unit && it.isAdCached()) {
                message.append(" ")
                message.append(it.network)
                sendNotice(it)
            }
        }
        handler.logTag
        ServiceLocator.logger
    }
}
