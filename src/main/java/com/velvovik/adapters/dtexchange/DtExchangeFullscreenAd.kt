/*
 * Loads and shows an Inneractive full-screen ad for one placement. requestAd stores a new spot
 * whose fullscreen unit controller carries a video content controller, then starts the request;
 * showAd later reads that spot's selected controller. The impression callback with data marks the
 * ad shown, records the creative id and reports revenue, and display errors count as show
 * failures. disposeAd destroys and clears the spot, which makes isAdCached false.
 */
package com.velvovik.adapters.dtexchange

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class DtExchangeFullscreenAd(placementId: String) : MediationAgent(placementId),
    InneractiveAdSpot.RequestListener, InneractiveFullscreenAdEventsListenerWithImpressionData,
    InneractiveFullScreenAdRewardedListener {
    private val adMarkup: String? = null

    private var adSpot: InneractiveAdSpot? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        // Destroy and clear run only when a spot exists, so a second dispose does nothing.
        adSpot?.also {
            it.destroy()
            adSpot = null
        }
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && adSpot != null
    }

    override fun showAd(activity: Activity) {
        // The as? cast gives null when no spot exists or the selected controller is not a
        // fullscreen one. Either case, or an unready spot, leads to onAdNotReadyToShow.
        val fullscreenController = adSpot?.selectedUnitController as? InneractiveFullscreenUnitController?
        if (fullscreenController != null && adSpot?.isReady == true) {
            fullscreenController.show(activity)
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun requestAd() {
        val contentController = InneractiveFullscreenVideoContentController()
        val controller = InneractiveFullscreenUnitController().apply {
            addContentController(contentController)
            setEventsListener(this@DtExchangeFullscreenAd)
            setRewardedListener(this@DtExchangeFullscreenAd)
        }
        val spot = InneractiveAdSpotManager.get().createSpot()
        // The spot is stored before the request starts, so disposeAd can destroy it even while the
        // request is still pending.
        adSpot = spot
        spot.apply {
            addUnitController(controller)
            setRequestListener(this@DtExchangeFullscreenAd)
            if (adMarkup != null) {
                loadAd(adMarkup)
            } else {
                requestAd(InneractiveAdRequest(placementId))
            }
        }
    }

    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?,
        error: InneractiveUnitController.AdDisplayError?
    ) {
        // toString on a null error yields the text "null", so a reason string is always passed.
        showFailed(error.toString())
    }

    /**
     * Only the overload that carries impression data reports the show.
     */
    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    override fun onAdImpression(spot: InneractiveAdSpot?, impressionData: ImpressionData) {
        creativeIdentifier = impressionData.creativeId
        // The show is reported at impression time, before revenue, and the creative id is set
        // first so it is in place for both calls.
        onAdShown()
        reportAdRevenue(impressionData)
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {
        // Do nothing
    }


    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {
        // Do nothing
    }

    override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, code: InneractiveErrorCode?) {
        // Request errors pass straight to reportLoadError, including a null code.
        reportLoadError(code)
    }
}
