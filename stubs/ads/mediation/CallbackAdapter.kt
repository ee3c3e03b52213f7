// Stand-in for the merged class ads.mediation.CallbackAdapter (src/main/java/ads/mediation/CallbackAdapter.kt, whose other branches need foreign SDKs; issue #7): its two FairBid future branches (kind 1: the exchange fallback load).
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult

/** Kind 0: a show's first display result (tracking); any other kind: an exchange fallback load finishing. */
class CallbackAdapter<T>(val kind: Int, val owner: Any, val extra: Any) : SettableFuture.Listener<T> {
    override fun onComplete(obj: T?, e: Throwable?) {
        when (kind) {
            0 -> {
                val tracker = owner as AdEventTracker
                val show = extra as PlacementShow
                val displayResult = obj as DisplayResult? ?: return
                if (displayResult.isSuccess) return
                val error = displayResult.error
                if (error != null && error.errorType == DisplayResult.ErrorType.TIMEOUT) {
                    val now = System.currentTimeMillis()
                    val request = show.placementResult
                    val reporter = tracker.reporter
                    val event = reporter.withAutoRequestingInfo(reporter.eventFactory.create(35), request.adType, request.placementId)
                    with(reporter) {
                        event.applyLatencyInfo(show, now - show.createdAt, now - request.requestTime)
                        event.applyShowDetails(show)
                    }
                    event.data["display_timeout"] = displayResult.displayTimeout.toLong()
                    event.headers = AdEventReporter.toAdHeaders(show.winnerInfo)
                    EventSending.send(reporter.eventSender, event, event, false)
                } else if (show.fallbackSource !== PlacementShow.FallbackSource.REQUEST_WINNER) {
                    tracker.trackAdEvent(2, show, displayResult.errorMessage)
                }
            }
            else -> {
                val fallback = owner as ExchangeFallback
                @Suppress("UNCHECKED_CAST")
                val future = extra as SettableFuture<Any?>
                val result = obj as NetworkResult?
                if (result != null && result.getFetchResult().isSuccess) {
                    fallback.updateState(ExchangeFallback2.AdLoadState.LOADED)
                    future.set(result)
                } else {
                    Logger.debug("ExchangeFallback - Exchange Fallback fill load error or no fill - " +
                        (result?.getFetchResult()?.getFetchFailure()?.message ?: e?.message))
                    fallback.updateState(ExchangeFallback2.AdLoadState.NOT_LOADED)
                    future.set(null)
                }
            }
        }
    }
}
