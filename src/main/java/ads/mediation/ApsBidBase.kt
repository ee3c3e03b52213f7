/*
 * Base for one format's APS bidding. Subclasses turn a bid's price and info into a format-specific
 * ad through createBid, and those ads complete the shared fetch future. The constructor's future
 * is cast to a DisplayableFetchResult future with no check, so it must be made for that result
 * type.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

/**
 * The host's APS auction for one format: what it prices a bid with (the adapter's price points), the ad each bid gets from the
 * subclass ([createBid]) and the format's action on that ad (its load).
 */
abstract class ApsBidBase(
    future: SettableFuture<*>,
    val executorService: ExecutorService,
    val context: Context,
    val activityProvider: ActivityProvider,
    val apsApiWrapper: ApsApiWrapper,
    val priceLookup: BannerAndPriceCallback,
    val cleanupAction: (Nothing) -> Unit
) {
    /** The fetch the bids' ads complete. */
    @Suppress("UNCHECKED_CAST")
    val fetchFuture = future as SettableFuture<DisplayableFetchResult>

    /**
     * The returned object's type is left to each format; callers have to know the subclass to use
     * it.
     */
    abstract fun createBid(price: Double, bidInfo: String): Any
}
