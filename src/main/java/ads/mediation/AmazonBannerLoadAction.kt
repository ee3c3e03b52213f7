/*
 * Function object that starts a banner load on the given fetcher: PMN loads are settled at once
 * with a no-fill failure, and all other loads are posted to the fetcher's UI-thread executor.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

internal class AmazonBannerLoadAction(val fetchOptions: FetchOptions) : (ApsBannerFetcher) -> Unit {
    override fun invoke(adapter: ApsBannerFetcher) {
        adapter.run {
            if (fetchOptions.isPmnLoad) {
                // The future is completed right away, so anything waiting on it does not block in
                // this case.
                fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, "AmazonBannerAdapter - Amazon does not have programmatic banners.")))
            } else {
                Logger.debug("AmazonBannerAdapter - load() called")
                val loadTask = Runnable { ApsBannerFetcher.fetchOnUiThread(this) }
                uiThreadExecutor.execute(loadTask)
            }
        }
    }
}
