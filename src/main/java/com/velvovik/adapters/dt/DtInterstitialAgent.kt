/*
 * Drives FairBid's interstitial API for one placement and registers this agent as the listener, so
 * DtFullscreenAd receives the callbacks.
 */
package com.velvovik.adapters.dt

import android.app.Activity
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.LossNotificationReason

internal class DtInterstitialAgent(placementId: String) : DtFullscreenAd(placementId) {

    override fun requestAd() {
        Interstitial.setInterstitialListener(this)
        // Auto requesting is turned off before the request, so the SDK loads only when this agent
        // asks.
        Interstitial.disableAutoRequesting(placementId)
        Interstitial.request(placementId)
    }

    override fun showAd(activity: Activity) {
        if (Interstitial.isAvailable(placementId)) {
            // The listener is set again before showing because it is set through a static call,
            // and another agent's requestAd may have replaced it since.
            Interstitial.setInterstitialListener(this)
            Interstitial.show(placementId, activity)
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun notifyLoss(reason: LossNotificationReason) {
        Interstitial.notifyLoss(placementId, reason)
    }

    override fun fetchImpressionData(): ImpressionData {
        return Interstitial.getImpressionData(placementId)
    }
}
