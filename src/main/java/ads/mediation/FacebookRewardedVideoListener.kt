/*
 * Connects Facebook Audience Network rewarded video callbacks to the mediation futures of one
 * cached rewarded video. A load sets fetchResult with the cached ad itself. An error before that
 * sets fetchResult with a FetchFailure instead. Once the fetch has settled, every later callback
 * goes to the cached ad's AdDisplay. An impression marks the display as successful and billable, a
 * click goes to the click stream, completion grants the reward, and closing settles any pending
 * reward before it signals close.
 */
package ads.mediation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Completes a Meta rewarded video's fetch and reports its show and reward to the cached ad's display.
 */
class FacebookRewardedVideoListener(
    private val rewardedVideoAd: CachedRewardedVideo,
    private val fetchResult: SettableFuture<DisplayableFetchResult>
) : RewardedVideoAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        // Once the fetch future is done, an error can only concern the display, so it is sent as
        // an INTERNAL_ERROR display result and leaves fetchResult untouched.
        if (fetchResult.isDone) {
            rewardedVideoAd.adDisplay.displayEventStream.sendEvent(DisplayResult(DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR, adError.errorMessage, RequestFailure.UNKNOWN)))
            return
        }
        // Only the no-fill and network error codes get their own RequestFailure, and every other
        // code maps to UNKNOWN.
        val failure = when (adError.errorCode) {
            AdError.NO_FILL_ERROR_CODE -> RequestFailure.NO_FILL
            AdError.NETWORK_ERROR_CODE -> RequestFailure.NETWORK_ERROR
            else -> RequestFailure.UNKNOWN
        }
        fetchResult.set(DisplayableFetchResult(FetchFailure(failure, adError.errorMessage)))
    }

    override fun onAdLoaded(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(rewardedVideoAd))
    }

    override fun onLoggingImpression(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onImpression() triggered")
        rewardedVideoAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        rewardedVideoAd.adDisplay.billableImpressionListener.set(true)
    }

    override fun onAdClicked(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onClick() triggered")
        rewardedVideoAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onRewardedVideoCompleted() {
        Logger.debug("MetaCachedRewardedVideoAd - onCompletion() triggered")
        rewardedVideoAd.adDisplay.rewardListener.set(true)
    }

    override fun onRewardedVideoClosed() {
        Logger.debug("MetaCachedRewardedVideoAd - onClose() triggered")
        // This guard keeps a reward already set to true by onRewardedVideoCompleted. If the video
        // closed before completion, the reward is settled as false so that it is complete before
        // closeListener fires.
        if (!rewardedVideoAd.adDisplay.rewardListener.isDone) rewardedVideoAd.adDisplay.rewardListener.set(false)
        rewardedVideoAd.adDisplay.closeListener.set(true)
    }
}
