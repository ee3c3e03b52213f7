/*
 * Adapts Vungle full-screen ads to MediationAgent. Each callback is ignored unless its id equals
 * placementId; load, start, reward, click and end then become onAdLoaded, onAdShown,
 * onAdCompleted, onAdClicked and onAdClosed. Errors go through reportLoadError. requestAd reports
 * loaded at once when Vungle can already play the placement, and otherwise starts a load with this
 * adapter as callback.
 */
package com.velvovik.adapters.vungle

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

internal class VungleInterstitialAdapter(placement: String, private val adMarketId: String?) :
    MediationAgent(placement), LoadAdCallback, PlayAdCallback {

    override fun onAdClick(id: String?) {
        if (id == placementId) {
            onAdClicked()
        }
    }

    /**
     * The three-argument end is ignored; closing is reported only from the single-argument
     * overload.
     */
    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {}

    override fun onAdEnd(id: String?) {
        if (id == placementId) {
            onAdClosed()
        }
    }

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoad(id: String?) {
        if (id == placementId) {
            onAdLoaded()
        }
    }

    override fun onAdRewarded(id: String?) {
        if (id == placementId) {
            onAdCompleted()
        }
    }

    override fun onAdStart(id: String?) {
        if (id == placementId) {
            onAdShown()
        }
    }

    override fun onAdViewed(id: String?) {
    }

    override fun onError(id: String?, e: VungleException?) {
        if (id == placementId) reportLoadError(e)
    }

    override fun requestAd() {
        if (Vungle.canPlayAd(placementId, adMarketId)) {
            onAdLoaded()
        } else {
            Vungle.loadAd(placementId, adMarketId, AdConfig(), this)
        }
    }

    override fun showAd(activity: Activity) {
        // If the ad is not playable, the agent gets onAdNotReadyToShow and Vungle is not called.
        if (!Vungle.canPlayAd(placementId, adMarketId)) {
            onAdNotReadyToShow()
            return
        }
        // Only the muted flag from adSettings is copied into a fresh AdConfig.
        val settings = AdConfig().apply {
            val settings = adSettings
            setMuted(settings.isMuted)
        }
        Vungle.playAd(placementId, adMarketId, settings, this)
    }
}
