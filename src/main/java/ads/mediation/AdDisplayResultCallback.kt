package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Handles the [DisplayResult] of a placement show for the constructor-injected [showPlacement],
 * [networkAdDisplay], etc.
 */
internal class AdDisplayResultCallback(
    private val showPlacement: PlacementShow,
    private val networkAdDisplay: AdDisplay,
    private val showSource: PlacementShow.FallbackSource,
    private val mediationRequest: MediationRequest,
    private val onWillShowAction: ImpressionExpirationAction,
    private val onFallbackAttempt: ShowFailureFallback,
    private val onFailToShowRequestWinnerAction: PlacementShowResultHandler,
) : SettableFuture.Listener<DisplayResult> {
    /**
     * On success or timeout the display listeners are bound to [networkAdDisplay].
     *
     * Otherwise, a request winner that failed to show falls back to the next network.
     */
    override fun onComplete(
        displayResult: DisplayResult?,
        throwable: Throwable?,
    ) {
        // Both success and timeout bind the display listeners; timeout is not treated as a failure
        // here.
        if (displayResult?.isSuccess != true &&
            displayResult?.error?.errorType != DisplayResult.ErrorType.TIMEOUT
        ) {
            // Only a request winner falls back; failures from any other source end here with
            // nothing done.
            when (showSource) {
                PlacementShow.FallbackSource.REQUEST_WINNER -> {
                    // For waterfall mediation, upon failing we try a fallback for the next network
                    displayResult?.takeIf { !it.isSuccess }?.let {
                        onFailToShowRequestWinnerAction.invoke(showPlacement, displayResult)
                    }
                    Logger.debug("PlacementShow - The placement request winner cannot be shown, trying to fallback...")
                    val fallbackHandler =
                        FallbackShowHandler(showPlacement, onWillShowAction, networkAdDisplay)
                    // The fallback continues from the current show order, and its handler is given
                    // the original ad display.
                    showPlacement.fallbackShow(
                        showPlacement.showOrder,
                        mediationRequest,
                        onFallbackAttempt,
                        fallbackHandler,
                    )
                }
                else -> return
            }
        } else {
            showPlacement.bindDisplayListeners(networkAdDisplay)
        }
    }
}
