/*
 * Function object, called with a placement show and its display result, that reports the result's
 * error message with two latencies: one since the show was created and one since the placement was
 * requested. For example, a request at 400, a show created at 1000 and a call at 1500 give 500 and
 * 1100 ms.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.DisplayResult

internal class PlacementShowResultHandler(
    private val reporter: DisplayManager,
    private val placementDisplayTracker: PlacementRequestResult,
) : (PlacementShow, DisplayResult) -> Unit {
    override fun invoke(placementShow: PlacementShow, displayResult: DisplayResult) {
        val now = System.currentTimeMillis()
        val showLatency = now - placementShow.createdAt
        val latencySinceRequest = now - placementDisplayTracker.requestTime
        reporter.analyticsReporter.reportShowResultError(
            placementShow,
            showLatency,
            latencySinceRequest,
            displayResult.errorMessage,
        )
    }
}
