/*
 * Specializes ApsBidBase for banners. The fetch options go into an AmazonBannerLoadAction handed
 * to the base. createBid turns a price and bid info into an ApsBannerFetcher that reuses the
 * base's future, executor, context and wrapper, plus this class's screen info.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import display.ViewCaster
import java.util.concurrent.ExecutorService

internal class ApsBidFactory2(
    width: Int,
    height: Int,
    val screenUtils: ScreenInfo,
    fetchOptions: FetchOptions,
    future: SettableFuture<DisplayableFetchResult>,
    service: ExecutorService,
    context: Context,
    visibilityTracker: ActivityProvider,
    apsApiWrapper: ApsApiWrapper,
    loadCallback: BannerAndPriceCallback
) : ApsBidBase(
    future,
    service,
    context,
    visibilityTracker,
    apsApiWrapper,
    loadCallback,
    AmazonBannerLoadAction(fetchOptions)
) {
    /**
     * Called with a bid's price and info. It asks ViewCaster for a new display on every call, so
     * each fetcher gets the display returned by that call.
     */
    override fun createBid(price: Double, bidInfo: String): Any =
        ApsBannerFetcher(
            price, bidInfo, fetchFuture, executorService, context, apsApiWrapper, screenUtils, ViewCaster.newAdDisplay()
        )
}
