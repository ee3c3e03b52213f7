/*
 * Runs when a fill future completes. It removes the fills invalidated for the ad type and hands
 * them to the mediation manager, then invokes the mediate endpoint handler's member a with the
 * test-suite flag. For requests that are not test-suite requests, it also registers a listener on
 * the display's close future, run on the session executor. It then triggers an auto request when
 * auto requesting is enabled for the placement and the ad type is not a banner.
 */
package ads.mediation

import com.applovin.impl.mediation.debugger.ui.listeners.k_2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.PlacementsHandler

internal class FillCompletionListener(private val placementsHandler: PlacementsHandler,
                                      private val adType: Constants.AdType,
                                      private val mediationSession: DisplayManager,
                                      private val mediationRequest: MediationRequest,
                                      private val display: AdDisplay,
                                      private val placementId: Int) :
        SettableFuture.Listener<Boolean> {

    /**
     * Both parameters are unused, so the same steps run whether the future succeeded or failed.
     */
    override fun onComplete(aBoolean: Boolean?, throwable: Throwable?) {

        // Drop the fills that were invalidated for this ad type.
        val invalidatedFills = placementsHandler.removeInvalidatedFills(adType)
        val mediationManager = mediationSession.mediationManager
        mediationManager.handleInvalidatedFills(invalidatedFills, adType)

        val isTestSuite = mediationRequest.isTestSuiteRequest

        mediationSession.mediateEndpointHandler.let {
            it.a.a(com.fyber.fairbid.mediation.config.a_2(it, isTestSuite), isTestSuite)
            if (!isTestSuite) {
                display.closeListener
                        .addListener(k_2(mediationSession,
                                invalidatedFills,
                                adType,
                                1) as SettableFuture.Listener<Boolean>,
                                mediationSession.executorService)
                if (mediationSession.autoRequestController.isAutoRequestEnabled(placementId, adType)) {
                    // Banners are left out of the auto request here even when it is enabled.
                    if (adType != Constants.AdType.BANNER) {
                        mediationManager.autoRequest(mediationRequest)
                    }
                }
            }
        }
    }
}
