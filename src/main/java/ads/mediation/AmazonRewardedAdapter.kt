/*
 * Rewarded variant of the Amazon ad loader. It passes every constructor argument unchanged to
 * AmazonAdLoader and overrides only the adapter name and the listener factory, so everything else
 * is inherited.
 */
package ads.mediation

import android.content.Context
import com.amazon.device.ads.DTBAdInterstitialListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

class AmazonRewardedAdapter(
    price: Double,
    bidInfo: String,
    fetchFuture: SettableFuture<DisplayableFetchResult>,
    uiThreadExecutorService: ExecutorService,
    context: Context,
    activityProvider: ActivityProvider,
    apsApiWrapper: ApsApiWrapper,
    callback: AdDisplay
) : AmazonAdLoader(
    price,
    bidInfo,
    fetchFuture,
    uiThreadExecutorService,
    context,
    activityProvider,
    apsApiWrapper,
    callback
) {

    override fun getAdapterName(): String = "AmazonRewardedAdapter"

    /**
     * Each call builds a new RewardedAdapterHelper bound to this adapter, and that helper is the
     * interstitial listener handed back.
     */
    override fun createListener(): DTBAdInterstitialListener = RewardedAdapterHelper(this)

}
