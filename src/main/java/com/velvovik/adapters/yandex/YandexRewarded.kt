/*
 * Loads and shows a Yandex rewarded ad the same way as the interstitial agent. Each request uses a
 * new RewardedAdLoader with this as its load listener, the ad is stored on load before success is
 * reported, and this is attached as the event listener only when showAd runs. The reward callback
 * reports completion through onAdCompleted.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class YandexRewarded(placementId: String) : MediationAgent(placementId),
        RewardedAdEventListener, RewardedAdLoadListener {

    init {
        waitForPayments = true
        showWithoutNetwork = false
    }

    private var rewardedAd: RewardedAd? = null

    override fun isAdCached(): Boolean {
        // False until a rewarded ad has been stored, and false again after disposeAd clears it.
        return super.isAdCached() && rewardedAd != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val nativeAdLoader = RewardedAdLoader(context)
        nativeAdLoader.setAdLoadListener(this)
        val configuration = createRequestConfiguration(placementId)
        nativeAdLoader.loadAd(configuration)
    }

    override fun disposeAd() {
        super.disposeAd()
        rewardedAd = null
    }

    override fun showAd(activity: Activity) {
        val loadedAd = rewardedAd
        // With no stored ad, the show is refused through onAdNotReadyToShow.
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

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        onAdLoaded()
    }

    override fun onAdFailedToShow(adError: AdError) {
        showFailed(adError.description)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        reportRevenue(impressionData)
    }

    override fun onRewarded(reward: Reward) {
        // Completion is reported whatever the reward's type or amount.
        onAdCompleted()
    }
}
