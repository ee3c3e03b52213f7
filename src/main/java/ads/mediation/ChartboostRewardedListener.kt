/*
 * Routes Chartboost rewarded-ad callbacks into the cached ad's fetch result and display listeners.
 * A load completes fetchResult either with a mapped FetchFailure or, after the loaded Rewarded is
 * stored on the cached ad, with the cached ad itself. A successful show emits SUCCESS and then
 * requests metadata for the ad's location, while a failed show emits the mapped display error.
 * Reward and dismiss share rewardListener: a positive reward sets it true, and dismiss sets it
 * false only if it is still unset, then sets closeListener.
 */
package ads.mediation

import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.RewardEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

class ChartboostRewardedListener(val cachedAd: ChartboostRewardedCachedAd): RewardedCallback {
    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        Logger.debug("ChartboostRewardedCachedAd - onClick() called")
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdDismiss(event: DismissEvent) {
        Logger.debug("ChartboostRewardedCachedAd - onClose() called")
        val adDisplay = cachedAd.adDisplay
        // Closing without a prior reward counts as not rewarded
        if (!adDisplay.rewardListener.isDone) {
            adDisplay.rewardListener.set(false)
        }
        adDisplay.closeListener.set(true)
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        if(error != null) {
            val failurePair = ChartboostErrorMapper.mapCacheError(error)
            Logger.debug("ChartboostRewardedCachedAd - onLoadError() called")
            // Only the first element of the mapped pair is used, cast to FetchFailure.
            cachedAd.fetchResult.set(DisplayableFetchResult(failurePair.first as FetchFailure))
        }else {
            val rewarded = event.ad as Rewarded
            Logger.debug("ChartboostRewardedCachedAd - onLoad() called")
            // The Rewarded is stored before fetchResult completes, so code woken by the result
            // already finds the ad set.
            cachedAd.rewardedAd = rewarded
            cachedAd.fetchResult.set(DisplayableFetchResult(cachedAd))
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {}

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        if(error == null) {
            Logger.debug("ChartboostRewardedCachedAd - onImpression() called")
            cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
            // Metadata is requested only after a successful show, keyed by REWARDED and the cached
            // ad's location.
            val metadataCallback = ChartboostMetadataCallback2(cachedAd)
            cachedAd.metadataProvider.getMetadataForInstance(Constants.AdType.REWARDED, cachedAd.location, metadataCallback)
        }else {
            val displayError = ChartboostErrorMapper.mapShowError(error)
            Logger.debug("ChartboostRewardedCachedAd - onShowError() called")
            cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult(displayError))
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {}

    override fun onRewardEarned(event: RewardEvent) {
        // A reward of zero or less is not counted, which leaves rewardListener for onAdDismiss to
        // settle as false.
        if(event.reward > 0) {
            Logger.debug("ChartboostRewardedCachedAd - onCompletion() called")
            cachedAd.adDisplay.rewardListener.set(true)
        }
    }
}
