package callbacks

import ads.mediation.MarketplaceCachedBannerAd
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import failure.RequestFailureMapper

/** Keeps the loaded marketplace banner on [cachedAd] and completes the fetch [future]; a failure fails it. */
class BannerLoadCallback(
    val cachedAd: MarketplaceCachedBannerAd,
    val future: SettableFuture<DisplayableFetchResult>
) : p6.b_2 {
    override fun a(error: p6.a_2) {
        Logger.error("MarketplaceBannerLoadListener - Failed to load Banner Ad from Fyber Marketplace. Error: $error")
        future.set(DisplayableFetchResult(FetchFailure(RequestFailureMapper.fromErrorMessage(error.c), error.c)))
    }

    override fun b(result: p6.h_2) {
        cachedAd.bannerAd = result as p6.e_2
        future.set(DisplayableFetchResult(cachedAd))
    }
}
