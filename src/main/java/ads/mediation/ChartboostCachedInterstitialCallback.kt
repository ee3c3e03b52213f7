/*
 * Receives Chartboost interstitial callbacks for one cached ad and forwards them into that ad's
 * state. Load results complete the ad's fetchResult future, either with a mapped fetch failure or
 * with the ad itself after the loaded Interstitial is stored. Show results, clicks and dismissal
 * go to the ad's adDisplay streams and close listener. A successful show also starts a metadata
 * request for the ad's location.
 */
package ads.mediation

import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

class ChartboostCachedInterstitialCallback(
    val cachedAd: ChartboostInterstitialCachedAd
) : InterstitialCallback {

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        if (error != null) {
            val mapped = ChartboostErrorMapper.mapCacheError(error)
            Logger.debug("ChartboostInterstitialCachedAd - onLoadError() called")
            // Only the first element of the mapped pair is used, cast to FetchFailure, so whoever
            // awaits fetchResult receives the failure instead of an ad.
            cachedAd.fetchResult.set(DisplayableFetchResult(mapped.first as FetchFailure))
        } else {
            val interstitial = event.ad as Interstitial
            Logger.debug("ChartboostInterstitialCachedAd - onLoad() called")
            // The interstitial is stored before fetchResult is completed, so the ad is already in
            // place when a waiter on the future receives it.
            cachedAd.interstitial = interstitial
            cachedAd.fetchResult.set(DisplayableFetchResult(cachedAd))
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        // no-op
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        // no-op
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        if (error != null) {
            val displayError = ChartboostErrorMapper.mapShowError(error)
            Logger.debug("ChartboostInterstitialCachedAd - onShowError() called")
            cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult(displayError))
        } else {
            Logger.debug("ChartboostInterstitialCachedAd - onImpression() called")
            // Success is reported before the metadata request, which gets a
            // ChartboostMetadataCallback bound to this same cached ad.
            cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
            cachedAd.metadataProvider.getMetadataForInstance(
                Constants.AdType.INTERSTITIAL,
                cachedAd.location,
                ChartboostMetadataCallback(cachedAd)
            )
        }
    }

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        Logger.debug("ChartboostInterstitialCachedAd - onClick() called")
        // The click is forwarded whatever the ClickError argument holds.
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdDismiss(event: DismissEvent) {
        Logger.debug("ChartboostInterstitialCachedAd - onClose() called")
        // Dismissal is signalled through closeListener, a settable value, rather than through an
        // event stream.
        cachedAd.adDisplay.closeListener.set(true)
    }
}
