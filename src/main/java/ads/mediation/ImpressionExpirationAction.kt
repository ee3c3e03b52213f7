/*
 * Runs when a placement result expires. It completes the expiry future stored for that result's
 * metadata in the display manager's expiration cache. For requests that are not refreshes, it also
 * reports the expired auction to analytics.
 */
package ads.mediation

import com.fyber.fairbid.mediation.request.MediationRequest

class ImpressionExpirationAction(private val displayManager: DisplayManager,
                                 private val placementRequestResult: PlacementRequestResult,
                                 private val request: MediationRequest,
                                 private val placementShow: PlacementShow) : () -> Unit {

    override fun invoke() {
        with(displayManager) {
            // Clear expired state
            expirationManager.cache[placementRequestResult.metadata()]
                ?.expiryFuture
                ?.set(null)

            /* Emit the event that reports the expiration */
            if (!request.isRefresh) {
                analyticsReporter.reportExpiredAuction(placementShow)
            }
        }
    }
}
