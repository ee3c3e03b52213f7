/*
 * Builds a bid request for one ad source by handing its dependencies to ApsBidBase with the
 * adapter cleanup action, and turns each price and bid info it gets into a rewarded adapter
 * object.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider
import display.ViewCaster
import java.util.concurrent.ExecutorService

internal class ApsBidRequest(
    future: SettableFuture<*>,
    executor: ExecutorService,
    context: Context,
    activityProvider: ActivityProvider,
    apsApiWrapper: ApsApiWrapper,
    adLoadListener: BannerAndPriceCallback,
) : ApsBidBase(
    future,
    executor,
    context,
    activityProvider,
    apsApiWrapper,
    adLoadListener,
    cleanupAction = AdapterCleanupAction,
) {

    /**
     * Each bid gets a new ad display, while the fetch future, executor and wrappers come from the
     * base.
     */
    override fun createBid(price: Double, bidInfo: String): Any = AmazonRewardedAdapter(
        price,
        bidInfo,
        fetchFuture,
        executorService,
        context,
        activityProvider,
        apsApiWrapper,
        ViewCaster.newAdDisplay(),
    )
}
