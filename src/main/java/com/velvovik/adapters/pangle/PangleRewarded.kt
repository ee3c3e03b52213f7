/*
 * Loads a Pangle rewarded ad and shows it on request. requestAd starts the load with this object
 * as listener. When ErrorLogger.acceptLoadedAd approves the result, onAdLoaded reports success,
 * and onError forwards failures. showAd proceeds only when the held ad is a PAGRewardedAd, and it
 * sets the interaction listener right before showing.
 */
package com.velvovik.adapters.pangle

import adutils.ErrorLogger
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.mediation.MediationAgent

internal class PangleRewarded(slotId: String) : MediationAgent(
    slotId
), PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null
        set(value) {
            field = value
        }

    override fun disposeAd() {
        super.disposeAd()
        // Only drops the reference; the SDK object is not destroyed here.
        ad = null
    }

    /**
     * The ad counts as cached only when the base agent agrees and an ad is held.
     */
    override fun isAdCached() = super.isAdCached() && ad != null

    override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
        if (ErrorLogger.acceptLoadedAd(this, rewardedAd)) {
            onAdLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        ErrorLogger.reportError(this, code, message)
    }

    /**
     * Reward failures are not forwarded.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {}

    override fun requestAd() {
        val request = PAGRewardedRequest()
        PAGRewardedAd.loadAd(
            placementId, request, this
        )
    }

    override fun showAd(activity: Activity) {
        val interstitial = ad as? PAGRewardedAd
        if (interstitial == null) {
            onAdNotReadyToShow()
            return
        }
        interstitial.setAdInteractionListener(this)
        interstitial.show(activity)
    }
}
