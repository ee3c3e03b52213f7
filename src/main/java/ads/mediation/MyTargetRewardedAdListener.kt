/*
 * Forwards myTarget rewarded-ad callbacks to the mediation layer. onLoad completes the fetch
 * future with the cached ad, display, click and reward events go to the cachedAd.adDisplay
 * streams, and a dismissal settles the reward and close outcomes.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd

internal class MyTargetRewardedAdListener(
        val cachedAd: MyTargetCachedRewardedAd,
        val fetchResult: SettableFuture<DisplayableFetchResult>,
) : RewardedAd.RewardedAdListener {

    override fun onDismiss(ad: RewardedAd) {
        Logger.debug("MyTargetCachedRewardedAd - onClose() triggered")
        with(cachedAd) {
            adDisplay.apply {
                // The reward is set to false only if onReward has not already completed it. A
                // dismissal without a reward therefore reports false, and an earned reward is
                // kept.
                if (this.rewardListener.isDone.not()) {
                    this.rewardListener.set(false)
                }
                // The ad is destroyed before closeListener is set to true, so the close is
                // signalled after destroy has returned.
                cachedAd.rewardedAd.destroy()
                closeListener.set(true)
            }
        }
    }

    override fun onLoad(ad: RewardedAd) {
        Logger.debug("MyTargetCachedRewardedAd - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onDisplay(ad: RewardedAd) {
        Logger.debug("MyTargetCachedRewardedAd - onImpression() triggered")
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onClick(ad: RewardedAd) {
        Logger.debug("MyTargetCachedRewardedAd - onClick() triggered")
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onReward(
            reward: Reward, ad: RewardedAd) {
        Logger.debug("MyTargetCachedRewardedAd - onCompletion() triggered with reward " +
                "type ${reward.type}")
        cachedAd.adDisplay.rewardListener.set(true)
    }
}
