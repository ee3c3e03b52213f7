/*
 * Relays rewarded-ad callbacks to the cached ad's AdDisplay. An impression becomes a SUCCESS
 * display event and a click becomes a click event. A reward completes the reward future with true,
 * and closing completes the close future.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import marketplace.AdLoadResult
import marketplace.RewardedAdCallback

class MarketplaceRewardedAdListener(val cachedRewardedAd: MarketplaceCachedRewardedAd) : RewardedAdCallback {
    override fun onAdLoaded(result: AdLoadResult) {

    }

    override fun onImpression() {
        Logger.debug("MarketplaceCachedRewardedAd - onImpression() called")
        cachedRewardedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onClick() {
        Logger.debug("MarketplaceCachedRewardedAd - onClick() called")
        cachedRewardedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onClose() {
        Logger.debug("MarketplaceCachedRewardedAd - onClose() called")
        cachedRewardedAd.adDisplay.run {
            // Closing without a reward settles the reward as false; the isDone check skips this
            // when onReward already set true.
            if (!rewardListener.isDone) rewardListener.set(false)
            closeListener?.set(true)
        }
    }

    override fun onReward() {
        Logger.debug("MarketplaceCachedRewardedAd - onReward() called")
        cachedRewardedAd.adDisplay.rewardListener?.set(true)
    }
}
