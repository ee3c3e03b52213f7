/*
 * Loads and shows an AdMob interstitial for one placement. requestAd goes through
 * requestMainThread to onRequestMainThread, which starts the load. AdMobInterstitialLoadCallback
 * then writes the loaded ad into interstitialAd. showAd attaches the shared callback just before
 * showing, and disposeAd detaches it and drops the ad.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class AdMobInterstitialAgent(placementId: String) :
    MediationAgent(placementId) {

    /**
     * Public so that the load callback can set it. It is null until a load succeeds and again
     * after disposeAd.
     */
    var interstitialAd: InterstitialAd? = null

    private val callback = AdMobFullScreenCallback(this)

    init {
        waitForPayments = true
    }

    /**
     * The ad counts as cached only when the base agent agrees and the ad object exists.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialAd != null
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    override fun onRequestMainThread() {
        val request = AdMobHelper.createRequest(this)
        InterstitialAd.load(
            (contextService as AppContextService).application, placementId, request.build(),
            AdMobInterstitialLoadCallback(this)
        )
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        val interstitialAd = interstitialAd
        // With no loaded ad, the agent reports not-ready and returns without showing.
        if (interstitialAd == null) {
            onAdNotReadyToShow()
            return
        }
        interstitialAd.fullScreenContentCallback = callback
        interstitialAd.onPaidEventListener = callback
        interstitialAd.show(activity)
    }

}
