/*
 * Supplies the bid-creation step for ApsBidBase: the constructor passes its dependencies, plus
 * ResetAdapterAction, up to the base, and createBid turns each price and bid info into an
 * AmazonInterstitialAdapter.
 */
package ads.mediation

import android.content.Context

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider

import display.ViewCaster

import java.util.concurrent.ExecutorService

class ApsBidFactory(
    future: SettableFuture<*>,
    service: ExecutorService,
    context: Context,
    provider: ActivityProvider,
    apsApiWrapper: ApsApiWrapper,
    callback: BannerAndPriceCallback
) : ApsBidBase(
    future,
    service,
    context,
    provider,
    apsApiWrapper,
    callback,
    ResetAdapterAction
) {
    /**
     * Each call builds a new adapter that shares the base's future, executor, context and API
     * wrapper, and gets a fresh display from ViewCaster.newAdDisplay().
     */
    override fun createBid(price: Double, bidInfo: String): Any {
        return AmazonInterstitialAdapter(
            price,
            bidInfo,
            fetchFuture,
            executorService,
            context,
            this.activityProvider,
            apsApiWrapper,
            ViewCaster.newAdDisplay()
        )
    }
}
