/*
 * Adapts a myTarget rewarded ad to the MediationAgent. requestAd moves the work to the main
 * thread, where a new RewardedAd is created for the slot and loaded either from a bid id or with
 * SdkSettings targeting. showAd shows only an ad that has an engine, and sends any pending bid
 * response event once beforehand. The listener callbacks map to the agent's loaded, failed, shown,
 * clicked and closed notifications, and the reward callback becomes onAdCompleted.
 */
package com.velvovik.adapters.mytarget

import android.app.Activity
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BidderBase
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import cas.SdkSettings

internal class MyTargetRewardedAdapter(
    private val slotId: Int,
    adRequest: AdRequestParams?
) : MediationAgent(slotId.toString()), RewardedAd.RewardedAdListener {

    private val adRequest = adRequest

    private var rewardedAd: RewardedAd? = null

    /**
     * An ad counts as cached only when the base agent agrees and the SDK ad holds an engine; a
     * null ad or a null engine gives false.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedAd?.engine != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val context = (contextService as AppContextService).application
        val ad = RewardedAd(slotId, context)
        ad.listener = this
        rewardedAd = ad
        val bidID = adRequest?.getBidId()
        // With a bid id the ad loads from the bid and returns early, so targeting applies only to
        // a plain load.
        if (bidID != null) {
            log("Load with bid: $bidID")
            ad.loadFromBid(bidID)
            return
        }
        val targetingParams = ad.customParams
        val targeting = SdkSettings.targeting
        targetingParams.setAge(targeting.age)
        // Only male (1) and female (2) are passed on, anything else is unknown
        targetingParams.setGender(
            when (targeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )
        ad.load()
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedAd
        // A null ad and an ad without an engine both report not-ready instead of showing.
        if (ad?.engine == null) {
            onAdNotReadyToShow()
        } else {
            // The pending response is cleared before it is sent, so a second show does not send it
            // again.
            adRequest?.apply {
                val response = responseEventJson
                if (response != null) {
                    responseEventJson = null
                    BidderBase.sendEvent(response, null)
                }
            }
            ad.show(activity)
        }
    }

    override fun onLoad(ad: RewardedAd?) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String?, ad: RewardedAd?) {
        // Every no-ad reason is reported with the same code, 3.
        onAdFailedToLoad(reason, 3)
    }

    override fun onDisplay(ad: RewardedAd?) {
        onAdShown()
    }

    override fun onClick(ad: RewardedAd?) {
        onAdClicked()
    }

    override fun onDismiss(ad: RewardedAd?) {
        onAdClosed()
    }

    override fun onReward(reward: Reward?, ad: RewardedAd?) {
        // The reward's contents are not read, so any reward callback counts as completion.
        onAdCompleted()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(rewardedAd)
        // Nulling the field makes isAdCached false until a new request creates an ad.
        rewardedAd = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only RewardedAd targets are destroyed here; any other object goes only through the base
        // handler.
        if (target is RewardedAd) {
            target.destroy()
        }
    }

}
