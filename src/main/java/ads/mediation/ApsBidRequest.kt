package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider
import util.ViewCaster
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
     * Each winning bid is wrapped with its price and bid info and gets a fresh ad display.
     */
    override fun createAd(price: Double, bidInfo: String): Any = AmazonRewardedAdapter(
        price,
        bidInfo,
        future,
        executor,
        context,
        activityProvider,
        apsApiWrapper,
        ViewCaster.newAdDisplay(),
    )
}
