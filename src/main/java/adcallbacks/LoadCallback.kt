/*
 * Connects a marketplace interstitial load to a mediation fetch. The marketplace calls onLoaded or
 * onFailed, and either one completes the shared future once: onLoaded with the cached ad, onFailed
 * with a no-fill failure.
 */
package adcallbacks

import ads.mediation.MarketplaceCachedInterstitialAd
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import marketplace.MarketplaceCachedAd
import marketplace.MarketplaceLoadListener

/** Keeps the loaded marketplace interstitial on [cachedAd] and completes the fetch [future]. */
class LoadCallback(
    val cachedAd: MarketplaceCachedInterstitialAd,
    val future: SettableFuture<DisplayableFetchResult>
) : MarketplaceLoadListener {
    override fun onLoaded(ad: MarketplaceCachedAd) {
        Logger.debug("MarketplaceCachedInterstitialAd - onLoaded() called")
        // The ad is stored before the future completes, so whoever waits on the future already
        // finds it on cachedAd.
        cachedAd.cachedAd = ad
        future.set(DisplayableFetchResult(cachedAd))
    }

    override fun onFailed(message: String) {
        Logger.debug("MarketplaceCachedInterstitialAd - onFailed() called: $message")
        future.set(DisplayableFetchResult(FetchFailure.NO_FILL))
    }
}
