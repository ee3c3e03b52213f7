/*
 * Translates InMobi banner callbacks into the fetch result future and the cached banner's display
 * listeners. Both fetch and load failures tear down the InMobi banner and clear its frame, then
 * complete fetchResult with a converted FetchFailure. A successful load completes it with the
 * cached banner. Clicks go to the click stream and impressions mark the billable impression, while
 * display only logs.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBannerListener(
    val cachedBanner: InMobiCachedBannerAd,
    val fetchResult: SettableFuture<DisplayableFetchResult>
) : BannerAdEventListener() {

    override fun onAdFetchFailed(inMobiBanner: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        Logger.debug("InMobiBannerAdListener - onAdFetchFailed() triggered (this should never happen \u2122)")
        Logger.debug("InMobiCachedBannerAd - onFetchError() triggered - ${inMobiAdRequestStatus.statusCode} - ${inMobiAdRequestStatus.message}.")
        // Cleanup runs only when the cached ad holds a banner, and the destroy and the emptying of
        // bannerFrame happen before the failure is published.
        val banner = cachedBanner.banner
        if (banner != null) {
            banner.destroy()
            cachedBanner.bannerFrame.removeAllViews()
        }
        fetchResult.set(DisplayableFetchResult(InMobiErrorConverter.toFetchFailure(inMobiAdRequestStatus)))
    }

    override fun onAdLoadSucceeded(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
        Logger.debug("InMobiBannerAdListener - onAdLoadSucceeded() - do nothing")
        Logger.debug("InMobiCachedBannerAd - onLoad() triggered")
        // The cached banner itself is the fetch result, and its adDisplay is what receives the
        // click and impression events below.
        fetchResult.set(DisplayableFetchResult(cachedBanner))
    }

    override fun onAdLoadFailed(inMobiBanner: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        Logger.debug("InMobiBannerAdListener - onAdLoadFailed() triggered")
        Logger.debug("InMobiCachedBannerAd - onFetchError() triggered - ${inMobiAdRequestStatus.statusCode} - ${inMobiAdRequestStatus.message}.")
        // Same teardown as onAdFetchFailed, with the status converted by InMobiErrorConverter.
        val banner = cachedBanner.banner
        if (banner != null) {
            banner.destroy()
            cachedBanner.bannerFrame.removeAllViews()
        }
        fetchResult.set(DisplayableFetchResult(InMobiErrorConverter.toFetchFailure(inMobiAdRequestStatus)))
    }

    override fun onAdDisplayed(inMobiBanner: InMobiBanner) {
        Logger.debug("InMobiBannerAdListener - onAdDisplayed() triggered")
    }

    override fun onAdClicked(inMobiBanner: InMobiBanner, map: MutableMap<Any, Any>) {
        Logger.debug("InMobiBannerAdListener - onAdClicked() triggered")
        Logger.debug("InMobiCachedBannerAd - onClick() triggered")
        cachedBanner.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdImpression(inMobiBanner: InMobiBanner) {
        // The impression, not onAdDisplayed, is what completes billableImpressionListener.
        cachedBanner.adDisplay.billableImpressionListener.set(true)
    }
}
