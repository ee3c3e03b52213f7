/*
 * Receives InMobi interstitial callbacks and turns them into mediation signals. A load success
 * completes the fetch future with the cached ad, and a load failure completes it with the
 * converted failure. Display, display failure, click and dismiss go to the cached ad's display,
 * where the full screen relays observe them.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * Completes an InMobi interstitial's fetch and reports its show to the cached ad's display.
 */
class InMobiInterstitialListener(
    val cachedAd: InMobiCachedInterstitialAd,
    val fetchResult: SettableFuture<DisplayableFetchResult>
) : InterstitialAdEventListener() {
    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        Logger.debug("${cachedAd.displayName} - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        Logger.debug("${cachedAd.displayName} - onFetchError() triggered - ${status.statusCode} - ${status.message}.")
        // The status goes through InMobiErrorConverter, so a no-fill status reaches the waiting
        // fetch as NO_FILL.
        fetchResult.set(DisplayableFetchResult(InMobiErrorConverter.toFetchFailure(status)))
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
        Logger.debug("${cachedAd.displayName} - onImpression() triggered")
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        Logger.debug("${cachedAd.displayName} - onShowError() triggered")
        // A failed display is sent as NOT_READY, the same result GoogleCachedInterstitialAd.show
        // sends when no ad is loaded.
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
    }

    override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
        Logger.debug("${cachedAd.displayName} - onClick() triggered")
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        Logger.debug("${cachedAd.displayName} - onClose() triggered")
        // Setting the close listener is what triggers the hide call and the close time record in
        // FullscreenAdBase.
        cachedAd.adDisplay.closeListener.set(true)
    }
}
