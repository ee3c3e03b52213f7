/*
 * Turns one marketplace rewarded load result into a mediation fetch result. A result with no ad
 * completes the future as no fill; otherwise the ad is kept on the cached rewarded ad, and that
 * cached ad becomes the result.
 */
package ads.loading

import ads.mediation.MarketplaceCachedRewardedAd
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import marketplace.AdLoadResult
import marketplace.RewardedLoadListener

/** Keeps the loaded marketplace rewarded ad on [cachedAd] and completes the fetch [future]. */
class LoadCallback(
    val cachedAd: MarketplaceCachedRewardedAd,
    val future: SettableFuture<DisplayableFetchResult>
) : RewardedLoadListener {
    override fun onAdLoaded(result: AdLoadResult) {
        val ad = result.ad
        if (ad == null) {
            Logger.debug("MarketplaceCachedRewardedAd - load failed: ${result.error}")
            future.set(DisplayableFetchResult(FetchFailure.NO_FILL))
        } else {
            // The ad is stored before the future is set, so waiters already see it attached.
            cachedAd.marketplaceAd = ad
            future.set(DisplayableFetchResult(cachedAd))
        }
    }
}
