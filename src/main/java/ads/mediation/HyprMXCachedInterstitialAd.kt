/*
 * Loads and shows a HyprMX placement, running both steps on the given executor. a() posts a task
 * that gets the placement by name from the SDK, attaches HyprMxPlacementListener.instance and
 * starts loading. show() posts a task that shows the placement if it is available and otherwise
 * sends NOT_READY on display. The placement is assigned only by the load task, so that task must
 * have run before isAvailable or show read it.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.hyprmx.android.sdk.placement.Placement
import androidx.work.i_2
import java.util.concurrent.ExecutorService

class HyprMXCachedInterstitialAd(
    private val sdk: HyprMxInitializer,
    fetchFuture: SettableFuture<DisplayableFetchResult>,
    private val placementName: String,
    private val executor: ExecutorService,
    val display: AdDisplay
) : i_2() {

    override fun a() {
        executor.execute { loadPlacement(this@HyprMXCachedInterstitialAd) }
    }

    /**
     * Reading this before loadPlacement has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placement: Placement

    override fun isAvailable(): Boolean =
        placement.isAdAvailable()

    override fun show(): AdDisplay {
        // Returns display at once; the outcome arrives through its event stream from the executor
        // task.
        executor.execute { showPlacement(this@HyprMXCachedInterstitialAd) }
        return display
    }

    private companion object {

        private val adRegistry = CachedAdRegistry

        private fun loadPlacement(cachedAd: HyprMXCachedInterstitialAd) {
            val sdk = cachedAd.sdk
            cachedAd.placement = sdk.hyprMX
                .getPlacement(cachedAd.placementName)
                .also {
                    // The listener is attached before loadAd is called, so it is already in place
                    // for the load's callbacks.
                    it.placementListener = HyprMxPlacementListener.instance
                    it.loadAd()
                }

        }

        private fun showPlacement(cachedAd: HyprMXCachedInterstitialAd) {
            cachedAd.placement.run {
                if (isAdAvailable()) {
                    // Before showAd, the ad is moved from pendingAds to cachedAds under its
                    // placement name, so it is already registered when the show starts.
                    adRegistry.apply {
                        pendingAds.remove(cachedAd.placementName)
                        cachedAds[cachedAd.placementName] = cachedAd
                    }

                    showAd()
                } else {
                    Logger.error("HyprMXCachedInterstitialAd - HyprMX ad is not ready.")
                    cachedAd.display.displayEventStream
                        .sendEvent(DisplayResult.NOT_READY)
                }
            }
        }
    }

}
