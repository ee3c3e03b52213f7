/*
 * Loads and shows an AdMob rewarded ad. requestAd goes through requestMainThread to
 * onRequestMainThread. There, an inline load callback stores the ad and response id before calling
 * onAdLoaded. showAd attaches the shared full-screen callback and passes this agent as the reward
 * listener, so an earned reward calls onAdCompleted. disposeAd clears the ad before calling the
 * base disposeAd.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobRewardedAgent(placementId: String) :
    MediationAgent(placementId), OnUserEarnedRewardListener {

    private var rewardedAd: RewardedAd? = null

    private val callback = AdMobFullScreenCallback(this)

    init {
        waitForPayments = true
    }

    /**
     * The ad counts as cached only when the base agent agrees and a rewarded ad is held.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedAd != null
    }

    override fun onRequestMainThread() {
        val request = AdMobHelper.createRequest(this)
        RewardedAd.load(
            (contextService as AppContextService).application, placementId, request.build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Stored before onAdLoaded, so isAdCached is already true when the base agent
                    // is notified.
                    rewardedAd = ad
                    creativeIdentifier = ad.responseInfo.responseId
                    this@AdMobRewardedAgent.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    AdMobHelper.onLoadFailed(this@AdMobRewardedAgent, error)
                }
            })
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        val rewardAd = rewardedAd
        // With no loaded ad, the agent reports not-ready and returns without showing.
        if (rewardAd == null) {
            onAdNotReadyToShow()
            return
        }
        rewardAd.fullScreenContentCallback = callback
        rewardAd.onPaidEventListener = callback
        // This agent is the reward listener, so onUserEarnedReward fires on this same object.
        rewardAd.show(activity, this)
    }

    /**
     * The reward item's amount and type are not read, so any earned reward counts as completion.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        onAdCompleted()
    }

    override fun disposeAd() {
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        super.disposeAd()
    }

}
