package app.runner

import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.mediation.bidding.BidResponse
import com.mbridge.msdk.mbbid.out.BidResponsed

/**
 * A network callback handed on to the background thread, by kind: 1 is Mintegral's bid answer
 * (bidder [a], bid [b] or null, failure message [c]); 4 sends crash report [b] of reporter [a] with handler [c]; 7 is a test-suite banner show ([c] its event), which the
 * banner listeners do not hear.
 */
internal class AdEventRunnable(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val bidder = a as MintegralBidAd
                val response = b as BidResponsed?
                val price = response?.price?.toDoubleOrNull() ?: 0.0
                if (response == null || response.bidToken.isNullOrEmpty() || price <= 0.0) {
                    bidder.onRequestFailed(c as String? ?: "No bid", 3, -1)
                    return
                }
                // The token is what the won ad loads with.
                bidder.bidResponsed = response
                bidder.mbIds.bidToken = response.bidToken
                bidder.bidResponse = BidResponse(price)
                bidder.onRequestSuccess()
            }
            4 -> (a as ads.mediation.ExceptionReporter).reportSender.send(b as ads.mediation.AdEvent, c as ads.mediation.ResponseHandler)
            7 -> com.fyber.fairbid.internal.Logger.debug("BannerShowEventListener - test suite banner show: $c")
        }
    }
}
