/*
 * Settles the fetch future from the load outcome and maps every later callback onto the cached
 * ad's display streams and listeners. onError is the only callback that checks whether the future
 * is already done. Before that point an error becomes a fetch failure; after it, the error becomes
 * a display error.
 */
package ads.mediation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Completes a Meta interstitial's fetch and reports its show to the cached ad's display.
 */
class FacebookInterstitialListener(private val interstitialAd: MetaCachedInterstitialAd, private val fetchResult: SettableFuture<DisplayableFetchResult>) : InterstitialAdListener {
    /**
     * For example, NO_FILL_ERROR_CODE before loading completes sets a NO_FILL fetch failure. The
     * same code after onAdLoaded instead sends an INTERNAL_ERROR display result with
     * RequestFailure.UNKNOWN.
     */
    override fun onError(ad: Ad, adError: AdError) {
        if (fetchResult.isDone) {
            interstitialAd.adDisplay.displayEventStream.sendEvent(DisplayResult(DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR, adError.errorMessage, RequestFailure.UNKNOWN)))
            return
        }
        // Only the no-fill and network codes keep their own failure kind; every other code becomes
        // UNKNOWN.
        val failure = when (adError.errorCode) {
            AdError.NO_FILL_ERROR_CODE -> RequestFailure.NO_FILL
            AdError.NETWORK_ERROR_CODE -> RequestFailure.NETWORK_ERROR
            else -> RequestFailure.UNKNOWN
        }
        fetchResult.set(DisplayableFetchResult(FetchFailure(failure, adError.errorMessage)))
    }

    override fun onAdLoaded(ad: Ad) {
        Logger.debug("MetaCachedInterstitialAd - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(interstitialAd))
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        Logger.debug("MetaCachedInterstitialAd - onImpression() triggered")
        interstitialAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    /**
     * The billable impression is flagged here, separately from onInterstitialDisplayed, which
     * sends only the display success.
     */
    override fun onLoggingImpression(ad: Ad) {
        interstitialAd.adDisplay.billableImpressionListener.set(true)
    }

    override fun onAdClicked(ad: Ad) {
        Logger.debug("MetaCachedInterstitialAd - onClick() triggered")
        interstitialAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onInterstitialDismissed(ad: Ad) {
        Logger.debug("MetaCachedInterstitialAd - onClose() triggered")
        interstitialAd.adDisplay.closeListener.set(true)
    }
}
