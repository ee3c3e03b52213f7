/*
 * Extends the Ogury fetch listener with rewarded handling. A reward callback sets the cached ad's
 * reward listener to true. Closing settles it to false if no reward arrived, and only then runs
 * the base close handling.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryOptinVideoAdListener
import com.ogury.ed.OguryReward
import com.fyber.fairbid.internal.Logger

class OguryOptinVideoFetchListener(
    fetchResult: SettableFuture<DisplayableFetchResult>,
    cachedAd: OguryCachedRewardedAd
) : OguryFetchListener<OguryCachedRewardedAd>(fetchResult, cachedAd), OguryOptinVideoAdListener {
    override fun onAdRewarded(reward: OguryReward) {
        Logger.debug("OguryCachedRewardedAd - onAdRewarded() triggered - ${reward.name} ${reward.value}")
        ad.display.rewardListener.set(true)
    }

    override fun onAdClosed() {
        if (!ad.display.rewardListener.isDone) ad.display.rewardListener.set(false)
        super.onAdClosed()
    }
}
