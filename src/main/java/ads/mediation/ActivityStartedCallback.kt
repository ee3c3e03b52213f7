/*
 * Listens for whether a network's ad activity started and picks the show's next step. If it
 * started, the display listeners are attached to the network display. If the request winner's
 * activity did not start, the show order goes to fallbackShow with a FallbackShowHandler built on
 * the same display.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Follows the network display's activity start: a started activity binds the display listeners;
 * an activity that did not start for the request winner goes to the show fallbacks, like a failed
 * first display event ([AdDisplayResultCallback]).
 */
internal class ActivityStartedCallback(
    private val showPlacement: PlacementShow,
    private val networkAdDisplay: AdDisplay,
    private val showSource: PlacementShow.FallbackSource,
    private val mediationRequest: MediationRequest,
    private val onWillShowAction: ImpressionExpirationAction,
    private val onFallbackAttempt: ShowFailureFallback
) : SettableFuture.Listener<Boolean> {
    override fun onComplete(started: Boolean?, throwable: Throwable?) {
        // A failed future arrives with started null and, like false, skips binding. For sources
        // other than the request winner, nothing further happens.
        if (started == true) {
            showPlacement.bindDisplayListeners(networkAdDisplay)
        } else if (showSource == PlacementShow.FallbackSource.REQUEST_WINNER) {
            Logger.debug("PlacementShow - The placement request winner's activity did not start, trying to fallback...")
            showPlacement.fallbackShow(
                showPlacement.showOrder,
                mediationRequest,
                onFallbackAttempt,
                FallbackShowHandler(showPlacement, onWillShowAction, networkAdDisplay)
            )
        }
    }
}
