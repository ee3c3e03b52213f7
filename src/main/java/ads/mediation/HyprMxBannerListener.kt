/*
 * Settles the cached banner's fetch future from the load callbacks and records loaded banners in a
 * shared registry keyed by placement name. Of the later callbacks, only clicks are forwarded to
 * the display. Open, close and leave-application do nothing.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.hyprmx.android.sdk.banner.HyprMXBannerListener
import com.hyprmx.android.sdk.banner.HyprMXBannerView
import com.hyprmx.android.sdk.utility.HyprMXErrors
import com.hyprmx.android.sdk.placement.Placement

/**
 * Completes a HyprMX banner's fetch and reports its clicks to the cached banner's display.
 */
class HyprMxBannerListener(private val cachedAd: HyprMXCachedBannerAd, placement: Placement?) : HyprMXBannerListener {
    override fun onAdLoaded(view: HyprMXBannerView) {
        Logger.debug("HyprMXCachedBannerAd - onAdLoaded() triggered")
        // Stored before the future completes, so the banner is already in the registry when the
        // fetch result becomes available. A later load under the same placement name replaces the
        // entry.
        BannerRegistry.banners[cachedAd.placementName] = cachedAd
        cachedAd.fetchFuture.set(DisplayableFetchResult(cachedAd))
    }

    override fun onAdFailedToLoad(view: HyprMXBannerView, error: HyprMXErrors) {
        Logger.debug("HyprMXCachedBannerAd - onAdFailedToLoad() triggered - $error")
        // Only NO_FILL keeps its meaning; every other HyprMX error maps to UNKNOWN, and the enum
        // constant's name becomes the failure message.
        val failure = if (error == HyprMXErrors.NO_FILL) RequestFailure.NO_FILL else RequestFailure.UNKNOWN
        cachedAd.fetchFuture.set(DisplayableFetchResult(FetchFailure(failure, error.name)))
    }

    override fun onAdClicked(view: HyprMXBannerView) {
        cachedAd.display.clickEventStream.sendEvent(true)
    }

    override fun onAdOpened(view: HyprMXBannerView) {}

    override fun onAdClosed(view: HyprMXBannerView) {}

    override fun onAdLeftApplication(view: HyprMXBannerView) {}
}
