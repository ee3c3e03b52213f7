/*
 * Turns the outcome of a banner placement request into either a display attempt or a reported
 * failure. On an exception, it calls the onError callback, publishes a failed show event on the
 * manager's lifecycle stream and sends an analytics event, all tagged with the request id. On a
 * result, it passes the result to manager.displayPlacement with the stored timeout and result
 * callback.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.FutureUtils
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger

internal class DisplayCallback(
    future: SettableFuture<*>?,
    private val onError: (Throwable) -> Unit,
    private val manager: DisplayManager,
    private val requestId: Int,
    private val timeoutMs: Long,
    private val onResult: ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?
) : FutureUtils.ResultListener<PlacementRequestResult?>(future) {


    override fun onComplete(placementRequestResult: PlacementRequestResult?, exception: Exception?) {
        // The exception takes priority over any result, and if both are null nothing happens.
        if (exception != null) {
            Logger.error("DisplayManager - Mediation Failed", exception)
            onError.invoke(exception)
            // A null exception message becomes "Unknown", and the failure kind is always
            // RequestFailure.UNKNOWN.
            val result: DisplayResult =
                DisplayResult(
                    DisplayResult.Error(
                        DisplayResult.ErrorType.REQUEST_ERROR,
                        exception.message ?: "Unknown",
                        RequestFailure.UNKNOWN
                    )
                )
            // The failure goes out as a show event so that anyone following this request id sees
            // the show fail.
            manager.adLifecycleEventStream.eventStream.sendEvent(
                AdLifecycleEventStream.AdShowEvent(
                    requestId,
                    result,
                    Constants.AdType.BANNER
                )
            )
            with(manager.analyticsReporter) {
                // The analytics event carries auto-request info and request data that hold the
                // request id, with most other fields left null.
                val event = withAutoRequestingInfo(eventFactory.create(29), Constants.AdType.BANNER, requestId)
                event.requestData = AdRequestData(null, null, androidx.activity.c0_2.w0(Constants.AdType.BANNER), requestId, null, null)
                EventSending.send(eventSender, event, event, false)
            }
        } else if (placementRequestResult != null) {
            // The third argument is passed as null, and onResult is forwarded unchanged, even when
            // it is null.
            manager.displayPlacement(placementRequestResult, timeoutMs, null, onResult)
        }
    }
}
