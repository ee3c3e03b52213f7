/*
 * Wraps a demand-only IronSource banner so the mediation layer can check and show it. The
 * constructor builds the banner layout once, against the current foreground activity. isAvailable
 * reports whether that layout holds a banner view, and show hands the layout to the shared
 * AdDisplay as a display result. Only onClick feeds an event into the display; onLoad and
 * onFetchError just log.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout

class CachedBannerAd(
        private val instanceId: String,
        private val activityProvider: ActivityProvider,
        screenUtils: ScreenInfo,
        val adDisplay: AdDisplay) : androidx.work.i_2() {

    val bannerLayout: ISDemandOnlyBannerLayout

    init {
        val activity = activityProvider.foregroundActivity

        // Tablets get ISBannerSize.SMART and all other screens the standard BANNER size; the size
        // is fixed once the object is built.
        val bannerSize = if (screenUtils.isTablet())
            ISBannerSize.SMART else ISBannerSize.BANNER
        bannerLayout = IronSource.createBannerForDemandOnly(activity, bannerSize)

    }

    fun onLoad() {
        Logger.debug("IronSourceCachedBannerAd - onLoad() triggered")
    }

    fun onFetchError(message: String?) {
        Logger.debug("IronSourceCachedBannerAd - onFetchError() triggered - $message")
    }

    fun onClick() {
        Logger.debug("IronSourceCachedBannerAd - onClick() triggered")
        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun isAvailable(): Boolean {
        Logger.debug("IronSourceCachedBannerAd - isAvailable ${bannerLayout.bannerView != null}")
        return bannerLayout.bannerView != null
    }

    override fun show(): AdDisplay {
        Logger.debug("IronSourceCachedBannerAd - show() called")

        adDisplay.displayEventStream.sendEvent(
                DisplayResult(CachedBannerDisplayResult(
                        bannerLayout,
                        instanceId))
        )

        return adDisplay
    }
}
