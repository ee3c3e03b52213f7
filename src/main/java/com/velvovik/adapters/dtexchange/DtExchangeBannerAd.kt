/*
 * Loads and holds a banner from the Inneractive SDK for one placement. requestAd creates a unit
 * controller and an ad spot and starts a request. On success the controller is bound to a new
 * RelativeLayout, which getView then returns, and impression callbacks pass revenue data on.
 * Expanding pauses the refresh timer and collapsing resumes it, while disposeAd releases the spot
 * and drops the view and controller.
 */
package com.velvovik.adapters.dtexchange

import android.view.View
import android.widget.RelativeLayout
import com.velvovik.mediation.BannerAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class DtExchangeBannerAd(placementId: String) : BannerAgent(placementId),
    InneractiveAdSpot.RequestListener, InneractiveAdViewEventsListenerWithImpressionData {
    private val adMarkup: String? = null
    private var unitController: InneractiveAdViewUnitController? = null
    private var adSpot: InneractiveAdSpot? = null

    private var view: View? = null

    override fun getView(): View? = view

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        // The spot is destroyed after the base cleanup and then nulled, so isAdCached turns false.
        super.disposeAd()
        unitController = null
        view = null
        adSpot?.destroy()
        adSpot = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && adSpot != null
    }

    override fun requestAd() {
        // A fresh controller and spot are created per request, with this agent listening to the
        // controller's view events and to the spot's request result.
        unitController = InneractiveAdViewUnitController().also {
            it.setEventsListener(this)
        }
        adSpot = InneractiveAdSpotManager.get().createSpot().apply {
            addUnitController(unitController)
            setRequestListener(this@DtExchangeBannerAd)
            if (adMarkup != null) {
                loadAd(adMarkup)
            } else {
                requestAd(InneractiveAdRequest(placementId))
            }
        }
    }

    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        val controller = unitController
        // Both the reported spot and the controller kept from requestAd are needed; if either is
        // null, the load fails with code 0.
        if (spot != null && controller != null) {
            // A successful request whose spot is not ready fails with code 1001 instead of binding
            // a view.
            if (spot.isReady) {
                // The container takes the agent's layout params and receives the ad through
                // bindView before the view is published and onAdLoaded fires.
                val view = RelativeLayout(contextService.context).apply {
                    layoutParams = createLayoutParams()
                }
                controller.bindView(view)
                this.view = view
                // The spot from the callback replaces the one stored by requestAd.
                adSpot = spot
                onAdLoaded()
            } else {
                onAdFailedToLoad("Request successful but ad is not ready", 1001)
            }
        } else {
            onAdFailedToLoad("Request successful but ad is null", 0)
        }
    }

    override fun onAdCollapsed(spot: InneractiveAdSpot?) {
        setRefreshTimerPause(false)
    }

    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?,
        error: InneractiveUnitController.AdDisplayError?
    ) {
        // A display error is reported as a load failure with code 0, and a null error gives a null
        // message.
        onAdFailedToLoad(error?.localizedMessage, 0)
    }

    override fun onAdExpanded(spot: InneractiveAdSpot?) {
        setRefreshTimerPause(true)
    }

    /**
     * Only the overload that carries impression data acts; this one does nothing.
     */
    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    override fun onAdImpression(spot: InneractiveAdSpot?, impressionData: ImpressionData) {
        // The creative id is recorded before revenue for this impression is reported.
        creativeIdentifier = impressionData.creativeId
        reportAdRevenue(impressionData)
    }

    override fun onAdResized(spot: InneractiveAdSpot?) {
        // Do nothing
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {
        // Do nothing
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {
        // Do nothing
    }

    override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, code: InneractiveErrorCode?) {
        // The SDK error code is passed through as given, including null.
        reportLoadError(code)
    }
}
