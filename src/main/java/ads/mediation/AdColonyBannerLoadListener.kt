/*
 * Adapts AdColony's banner view callbacks to mediation. A filled request stores the view on the
 * cached banner and completes the fetch future with it. An unfilled request completes the future
 * with a no-fill failure that names the zone. Later clicks and shows feed the cached banner's
 * display stream.
 */
package ads.mediation

import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Completes an AdColony banner's fetch with the banner view it got, and reports its clicks to the
 * cached banner's display.
 */
class AdColonyBannerLoadListener(
    private val fetchResult: SettableFuture<DisplayableFetchResult>,
    private val cachedAd: AdColonyCachedBannerAd
) : AdColonyAdViewListener() {
    override fun onRequestFilled(view: AdColonyAdView) {
        Logger.debug("AdColonyCachedBannerAd - onLoad() triggered")
        // The view is stored before the future completes, so the fetch result already carries it.
        cachedAd.bannerView = view
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onRequestNotFilled(zone: AdColonyZone) {
        Logger.debug("AdColonyCachedBannerAd - onFetchError() triggered - no fill for zone ${zone.zoneID}")
        fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, "No fill for zone ${zone.zoneID}")))
    }

    override fun onClicked(view: AdColonyAdView) {
        Logger.debug("AdColonyCachedBannerAd - onClick() triggered")
        cachedAd.displayStream.clickEventStream.sendEvent(true)
    }

    override fun onShow(view: AdColonyAdView) {
        // AdColony's show callback is what marks the impression as billable here.
        cachedAd.displayStream.billableImpressionListener.set(true)
    }
}
