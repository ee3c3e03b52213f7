/*
 * Loads and shows a Yandex interstitial. Each request creates a new InterstitialAdLoader with this
 * as its load listener. onAdLoaded stores the ad before reporting success. showAd attaches this as
 * the event listener only at show time, so impression and show-failure callbacks arrive only for
 * ads that were actually shown.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexInterstitial(placementId: String) : MediationAgent(placementId),
        InterstitialAdEventListener, InterstitialAdLoadListener {

    init {
        waitForPayments = true
        showWithoutNetwork = false
    }

    private var interstitialAd: InterstitialAd? = null

    override fun isAdCached(): Boolean {
        // Needs both the base cache state and a stored ad, so this returns false once disposeAd
        // has nulled the ad.
        return super.isAdCached() && interstitialAd != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val interstitialAdLoader = InterstitialAdLoader(context)
        interstitialAdLoader.setAdLoadListener(this)
        val configuration = createRequestConfiguration(placementId)
        interstitialAdLoader.loadAd(configuration)
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialAd = null
    }

    override fun showAd(activity: Activity) {
        val loadedAd = interstitialAd
        // A missing ad, never loaded or already disposed, is reported instead of shown.
        if (loadedAd == null) {
            onAdNotReadyToShow()
        } else {
            loadedAd.setAdEventListener(this)
            loadedAd.show(activity)
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        handleLoadError(error)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The field must be set first so that isAdCached and showAd see the ad when the base
        // onAdLoaded runs.
        this.interstitialAd = interstitialAd
        onAdLoaded()
    }

    override fun onAdFailedToShow(adError: AdError) {
        showFailed(adError.description)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        reportRevenue(impressionData)
    }
}
