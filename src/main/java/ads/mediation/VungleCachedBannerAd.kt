/*
 * Cached Vungle banner. show() submits a task, built from this ad and its AdDisplay, to the shared
 * executor, then returns the display without waiting for it. a() sends a click event, and
 * isAvailable always returns true.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.vungle.warren.BannerAdConfig
import java.util.concurrent.ExecutorService

class VungleCachedBannerAd constructor(
    val instanceId: String,
    val bannerConfig: BannerAdConfig,
    private val executor: ExecutorService,
    private val display: AdDisplay
) : androidx.work.i_2() {

    var adId: String? = null

    override fun show(): AdDisplay? {
        Logger.debug("VungleCachedBannerAd - show() called")
        ExecutorProvider.getExecutor().submit(androidx.appcompat.app.f_2(11, this, display), true)

        return display
    }

    override fun a() {
        Logger.debug("VungleCachedBannerAd - onClick() triggered")
        display.clickEventStream.sendEvent(true);
    }

    override fun isAvailable(): Boolean {
        return true;
    }
}
