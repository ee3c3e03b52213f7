/*
 * Cached HyprMX banner whose load() moves the work onto the executor. loadBanner() picks a size
 * from the device type, creates the banner view with a listener tied to this ad and its placement,
 * stores the view in a holder and starts loading. show() removes the placement from the shared
 * BannerRegistry and then, again on the executor, sends the holder to the display's event stream.
 */
package ads.mediation

import android.app.Activity
import androidx.activity.AdTypeMapper
import androidx.work.CachedAd
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.hyprmx.android.sdk.banner.HyprMXBannerSize
import com.hyprmx.android.sdk.banner.HyprMXBannerView
import java.util.concurrent.ExecutorService

class HyprMXCachedBannerAd(
    val hyprMx: HyprMxInitializer,
    val activity: Activity,
    val fetchFuture: SettableFuture<DisplayableFetchResult>,
    val placementName: String,
    val executor: ExecutorService,
    val deviceInfo: ScreenInfo,
    val navigator: AdTypeMapper,
    val display: AdDisplay
) : CachedAd() {

    /**
     * Null until loadBanner() runs. The show() task reads it when the executor runs, so a show()
     * that runs before loading sends null.
     */
    var banner: BannerViewHolder? = null
    val bannerRegistry = BannerRegistry

    fun loadBanner() {
        val placement = hyprMx.hyprMX.getPlacement(placementName)
        // Tablets get 728x90 and all other devices get 320x50.
        val size = when (deviceInfo.isTablet()) {
            true -> HyprMXBannerSize.HyprMXAdSizeCustom(728, 90)
            false -> HyprMXBannerSize.HyprMXAdSizeCustom(320, 50)
        }
        val bannerView = HyprMXBannerView(activity, null, placementName, size).apply {
            listener = HyprMxBannerListener(this@HyprMXCachedBannerAd, placement)
        }
        banner = BannerViewHolder(bannerView)
        bannerView.loadAd()
    }

    override fun load() {
        Logger.debug("HyprMXCachedBannerAd - load() triggered")
        executor.execute { loadBanner() }
    }

    override fun isAvailable(): Boolean = true

    override fun show(): AdDisplay {
        Logger.debug("HyprMXCachedBannerAd - show() triggered")

        // The registry entry for this placement is dropped before the banner is handed to the
        // display.
        bannerRegistry.banners.remove(placementName)
        executor.execute { display.displayEventStream.sendEvent(DisplayResult(banner)) }
        return display
    }
}
