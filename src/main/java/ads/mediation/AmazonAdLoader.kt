/*
 * Loads and shows an Amazon interstitial for one bid. load() posts fetchOnUiThread to the UI
 * executor. That builds a DTBAdInterstitial on the foreground activity, using the listener the
 * subclass supplies, and fetches it with the bid info. If no activity is in the foreground, the
 * fetch future fails at once with an internal error. show() later plays the stored ad on the UI
 * executor, or reports NOT_READY on the shared display.
 */
package ads.mediation

import android.app.Activity
import android.content.Context
import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdInterstitialListener
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.CachedAd
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

abstract class AmazonAdLoader(
        price: Double,
        private val bidInfo: String,
        fetchFuture: SettableFuture<DisplayableFetchResult>,
        private val uiThreadExecutorService: ExecutorService,
        context: Context,
        private val activityProvider: ActivityProvider,
        private val apsApiWrapper: ApsApiWrapper,
        val display: AdDisplay
) : AbstractFetch(fetchFuture), CachedAd {
    /** The interstitial fetched for the bid; its show plays the ad. */
    var interstitial: DTBAdInterstitial? = null

    /**
     * False until fetchOnUiThread has stored an interstitial and that interstitial reports itself
     * loaded.
     */
    override fun isAvailable(): Boolean = interstitial?.isLoaded == true

    override fun show(): AdDisplay {
        Logger.debug("${getAdapterName()} - show() called")
        val ad = interstitial
        // A missing or unloaded ad is reported as an event, not thrown, and the same display is
        // returned either way.
        if (ad == null || !ad.isLoaded) display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        else uiThreadExecutorService.execute { ad.show() }
        return display
    }

    companion object {
        /**
         * Touches the foreground activity, which is why load() reaches it only through the UI
         * executor.
         */
        fun fetchOnUiThread(loader: AmazonAdLoader) {
            loader.activityProvider.foregroundActivity?.let {
                // Stored before the fetch completes, so isAvailable follows the ad's own loaded
                // flag from then on.
                loader.interstitial = DTBAdInterstitial(it, loader.createListener()).also { ad -> ad.fetchAd(loader.bidInfo) }
            } ?: loader.fetchFuture.set(
                    DisplayableFetchResult(
                            FetchFailure(
                                    RequestFailure.INTERNAL,
                                    "There's no foreground activity"
                            )
                    )
            )
        }
    }

    fun load() {
        Logger.debug("${getAdapterName()} - load() called")
        uiThreadExecutorService.execute { fetchOnUiThread(this) }
    }

    abstract fun getAdapterName(): String
    /**
     * fetchOnUiThread calls this once per load, and the returned listener receives that
     * interstitial's events.
     */
    abstract fun createListener(): DTBAdInterstitialListener
}
