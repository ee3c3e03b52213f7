/*
 * Concrete interstitial loader that passes every constructor argument unchanged to AmazonAdLoader.
 * It adds only a log name and a listener factory, so fetching, showing and availability all come
 * from the base class.
 */
package ads.mediation

import android.content.Context
import com.amazon.device.ads.DTBAdInterstitialListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

class AmazonInterstitialAdapter(
        price: Double,
        bidInfo: String,
        fetchFuture: SettableFuture<DisplayableFetchResult>,
        uiThreadExecutorService: ExecutorService,
        context: Context,
        activityProvider: ActivityProvider,
        apsApiWrapper: ApsApiWrapper,
        display: AdDisplay
) : AmazonAdLoader(
        price,
        bidInfo,
        fetchFuture,
        uiThreadExecutorService,
        context,
        activityProvider,
        apsApiWrapper,
        display
) {

    override fun getAdapterName(): String {
        return "AmazonInterstitialAdapter"
    }

    /**
     * Each call wraps this adapter in a new InterstitialAdapterWrapper, so the wrapper can reach
     * the adapter's display and fetch state.
     */
    override fun createListener(): DTBAdInterstitialListener {
        return InterstitialAdapterWrapper(this)
    }
}
