/*
 * Each branch casts a, b and c to the types it expects, so a wrong argument throws
 * ClassCastException; kinds other than 1, 4 and 7 do nothing.
 */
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
                // A bid needs all three: an answer, a non-empty token and a positive price.
                if (response == null || response.bidToken.isNullOrEmpty() || price <= 0.0) {
                    bidder.onRequestFailed(c as String? ?: "No bid", 3, -1)
                    return
                }
                // The token is what the won ad loads with.
                bidder.bidResponsed = response
                bidder.mbIds.bidToken = response.bidToken
                bidder.bidResponse = BidResponse(price)
                // Called last, so the answer, token and price are all in place when success is
                // reported.
                bidder.onRequestSuccess()
            }
            4 -> (a as ads.mediation.ExceptionReporter).reportSender.send(b as ads.mediation.AdEvent, c as ads.mediation.ResponseHandler)
            7 -> {
                // a test-suite banner show: the app's banner listeners do not hear it, the test suite's banner listener does
                val showEvent = c as ads.mediation.AdLifecycleEventStream.AdShowEvent
                // Read once when this runs, and the same reference is used when the display result
                // arrives later.
                val listener = com.fyber.fairbid.internal.e_2.a.j().f
                val id = showEvent.placementId.toString()
                // With no display or no listener, nothing is registered; otherwise the callback
                // runs on the banner listener's executor.
                showEvent.adDisplay?.adDisplayedListener?.addListener({ shown, error ->
                    if (shown == true) {
                        val sessions = com.fyber.fairbid.internal.e_2.b.E.value as com.fyber.fairbid.sdk.session.UserSessionTracker
                        listener.get()?.onShow(id, ads.mediation.FullscreenAdBase.createImpressionData(showEvent, sessions, true))
                    } else {
                        // A false or null result without an error message falls back to a text
                        // naming the placement id.
                        listener.get()?.onError(id, com.fyber.fairbid.ads.banner.BannerError(error?.message ?: "Unknown error while displaying banner - $id",
                            com.fyber.fairbid.ads.RequestFailure.UNKNOWN))
                    }
                }, (a as ads.mediation.BannerShowEventListener).executor)
            }
        }
    }
}
