/*
 * Routes IronSource demand-only interstitial callbacks, which arrive keyed by instance id, to the
 * cached ad registered under that id. pendingFetches pairs a fetch future with its ad until a
 * ready or load-failed callback removes the entry and completes the future. displayingAds holds
 * ads being shown; it is read on click and open, and the entry is removed on show failure or
 * close. An ad must be registered in the matching map before IronSource reports on it, since a
 * callback for an unregistered id does nothing.
 */
package ads.mediation

import base.Pair2
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

class IronSourceCachedInterstitialAdListener : ISDemandOnlyInterstitialListener {

    /**
     * Keyed by instance id; registering the same id again replaces the earlier entry.
     */
    val pendingFetches =
        LinkedHashMap<String, Pair2<SettableFuture<DisplayableFetchResult>, IronSourceCachedInterstitialAd>>()
    val displayingAds = LinkedHashMap<String, IronSourceCachedInterstitialAd>()
    override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {
        // Removing the entry means each fetch completes at most once; a later callback for the
        // same id finds nothing.
        pendingFetches.remove(instanceId)?.apply {
            val fetchResult = first
            Logger.debug("IronSourceCachedInterstitialAd - onFetchError() called")
            // Maps IronSource load error codes to request failures
            val failure = when (error.errorCode) {
                501, 502, 505 -> RequestFailure.CONFIGURATION_ERROR
                520 -> RequestFailure.NETWORK_ERROR
                524, 526, 527 -> RequestFailure.CONFIGURATION_ERROR
                508 -> RequestFailure.BAD_CREDENTIALS
                509 -> RequestFailure.NO_FILL
                510 -> RequestFailure.UNKNOWN
                else -> RequestFailure.UNKNOWN
            }
            fetchResult.set(DisplayableFetchResult(FetchFailure(failure, error.errorMessage)))
        }
    }

    override fun onInterstitialAdClicked(instanceId: String) {
        // Clicks use get, not remove, so several clicks during one display are all forwarded.
        displayingAds[instanceId]?.let {
            Logger.debug("IronSourceCachedInterstitialAd - onClick() called")
            it.adDisplay.clickEventStream.sendEvent(true)
        }
    }

    override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {
        // The entry is removed here, so a close callback after a failed show is ignored.
        displayingAds.remove(instanceId)?.let {
            Logger.debug("IronSourceCachedInterstitialAd - onShowError() called")
            val displayEventStream: EventStream<DisplayResult> = it.adDisplay.displayEventStream
            // Maps IronSource show error codes to display error types
            val errorType = when (error.errorCode) {
                509 -> DisplayResult.ErrorType.NOT_READY
                1006, 1025, 1055 -> DisplayResult.ErrorType.TIMEOUT
                1158 -> DisplayResult.ErrorType.NOT_READY
                1057 -> DisplayResult.ErrorType.AD_EXPIRED
                1058 -> DisplayResult.ErrorType.NOT_READY
                607, 608, 609 -> DisplayResult.ErrorType.TIMEOUT
                1060, 1061, 1062 -> DisplayResult.ErrorType.APP_NOT_FOREGROUND
                else -> DisplayResult.ErrorType.REQUEST_ERROR
            }
            val errorMessage: String = error.errorMessage
            displayEventStream.sendEvent(
                DisplayResult(DisplayResult.Error(errorType, errorMessage, RequestFailure.UNKNOWN))
            )
        }
    }

    override fun onInterstitialAdOpened(instanceId: String) {
        // The ad stays registered after opening so later click and close callbacks still reach it;
        // metadata is requested by the ad's instance id.
        displayingAds[instanceId]?.let {
            Logger.debug("IronSourceCachedInterstitialAd - onImpression() called")
            it.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
            it.metadataProvider.getMetadataForInstance(
                Constants.AdType.INTERSTITIAL,
                it.instanceId,
                IronSourceMetadataCallback(it)
            )
        }
    }

    override fun onInterstitialAdClosed(instanceId: String) {
        displayingAds.remove(instanceId)?.let {
            Logger.debug("IronSourceCachedInterstitialAd - onClose() called")
            it.adDisplay.closeListener.set(true)
        }
    }

    override fun onInterstitialAdReady(instanceId: String) {
        // The ad paired with the future becomes the fetch result; it is not added to displayingAds
        // here.
        pendingFetches.remove(instanceId)?.apply {
            val fetchResult = first
            val ad = second
            Logger.debug("IronSourceCachedInterstitialAd - onLoad() called")
            fetchResult.set(DisplayableFetchResult(ad))
        }
    }
}
