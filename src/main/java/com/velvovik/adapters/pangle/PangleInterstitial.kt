/*
 * Loads a Pangle interstitial and shows it on request. requestAd starts the load with this object
 * as listener. When ErrorLogger.acceptLoadedAd approves the result, onAdLoaded reports success,
 * and onError forwards failures. showAd proceeds only when the held ad is an interstitial, and it
 * attaches the interaction listener just before showing.
 */
package com.velvovik.adapters.pangle

import adutils.ErrorLogger
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.velvovik.mediation.MediationAgent

internal class PangleInterstitial(slotId: String) : MediationAgent(
    slotId
), PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null
        set(value) {
            field = value
        }

    override fun disposeAd() {
        super.disposeAd()
        // Only drops the reference; no destroy call is made on the SDK object.
        ad = null
    }

    /**
     * The ad counts as cached only when the base agent agrees and an ad is held.
     */
    override fun isAdCached() = super.isAdCached() && ad != null

    override fun onAdLoaded(interstitial: PAGInterstitialAd?) {
        if (ErrorLogger.acceptLoadedAd(this, interstitial)) {
            onAdLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        ErrorLogger.reportError(this, code, message)
    }

    override fun requestAd() {
        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(
            placementId, request, this
        )
    }

    override fun showAd(activity: Activity) {
        val interstitial = ad as? PAGInterstitialAd
        // A missing or mismatched ad is reported as not ready instead of being shown.
        if (interstitial == null) {
            onAdNotReadyToShow()
            return
        }
        interstitial.setAdInteractionListener(this)
        interstitial.show(activity)
    }
}
