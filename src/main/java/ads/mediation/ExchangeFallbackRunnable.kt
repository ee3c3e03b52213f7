/*
 * Runs the exchange step of a placement show's fallback chain. It asks the exchange fallback for a
 * result through a loader bound to the show. On a successful fetch it records the fallback source,
 * winner and fill timestamp on the show, then calls onFallbackAvailable. Otherwise it passes the
 * remaining fallback modes back to attemptFallback.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest

class ExchangeFallbackRunnable(
    val exchangeFallback: ExchangeFallback2,
    val placementShow: PlacementShow,
    val onFallbackAttempt: (NetworkModel, AuctionData, PlacementShow.FallbackSource) -> Unit,
    val onFallbackAvailable: (NetworkResult?) -> Unit,
    val fallbackModes: List<FallbackMode>,
    val mediationRequest: MediationRequest
) : Runnable {
    override fun run() {
        Logger.debug("PlacementShow - Checking exchange fallback")
        // The lookup uses the placement result's mediation request, while the mediationRequest
        // field is only passed on to attemptFallback.
        val result = exchangeFallback.getFallbackResult(
            placementShow.placementResult.mediationRequest,
            PlacementShow.ExchangeFallbackLoader(placementShow, onFallbackAttempt)
        )
        // A null result and a failed fetch both move on. drop(1) skips the first entry of
        // fallbackModes, and a list with one entry or none leaves nothing to try.
        if (result != null && result.fetchResult.isSuccess) {
            placementShow.fallbackMode = PlacementShow.FallbackSource.EXCHANGE_FALLBACK
            // The auction response's fill timestamp is used when it exists; otherwise a local
            // timestamp for now is used.
            val fillTimestamp = exchangeFallback.getAuctionResponse()?.fillTimestamp
                ?: FillTimestamp.Local(System.currentTimeMillis())
            placementShow.winner = result
            placementShow.fillTimestamp = fillTimestamp
            Logger.debug("PlacementShow - Exchange fallback is available, proceeding...")
            // The winner and fill timestamp are set before this call, so the callback sees them on
            // the show.
            onFallbackAvailable(result)
        } else {
            // Continue with the remaining fallback modes
            placementShow.attemptFallback(
                fallbackModes.drop(1),
                mediationRequest,
                onFallbackAttempt,
                onFallbackAvailable
            )
        }
    }
}
