/*
 * Bridges InMobi's callbacks for a rewarded ad into the mediation lifecycle of [cachedAd]. A load
 * success or failure completes [fetchResult] with either the cached ad or a converted fetch
 * failure. Impressions, display failures and clicks go to the event streams of the cached ad's
 * display. The reward future is settled either by a reward unlock (true) or by the dismiss
 * (false). The dismiss then completes the close future, so close listeners always find the reward
 * already decided.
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
 * Completes an InMobi rewarded ad's fetch and reports its show and reward to the cached ad's display.
 */
class InMobiRewardedListener(
    val cachedAd: InMobiCachedRewardedAd,
    val fetchResult: SettableFuture<DisplayableFetchResult>
) : InterstitialAdEventListener() {
    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        Logger.debug("${cachedAd.logTag} - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        Logger.debug("${cachedAd.logTag} - onFetchError() triggered - ${status.statusCode} - ${status.message}.")
        // InMobiErrorConverter turns the InMobi status into a fetch failure, so the caller of the
        // fetch gets a failed result instead of a future that never completes.
        fetchResult.set(DisplayableFetchResult(InMobiErrorConverter.toFetchFailure(status)))
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
        Logger.debug("${cachedAd.logTag} - onImpression() triggered")
        cachedAd.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        Logger.debug("${cachedAd.logTag} - onShowError() triggered")
        cachedAd.display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
    }

    override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
        Logger.debug("${cachedAd.logTag} - onClick() triggered")
        cachedAd.display.clickEventStream.sendEvent(true)
    }

    override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: MutableMap<Any, Any>?) {
        Logger.debug("${cachedAd.logTag} - onCompletion() triggered")
        cachedAd.display.rewardListener.set(true)
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        Logger.debug("${cachedAd.logTag} - onClose() triggered")
        // This runs only when no unlock came first, so a dismiss after onRewardsUnlocked keeps the
        // earlier true.
        if (!cachedAd.display.rewardListener.isDone) cachedAd.display.rewardListener.set(false)
        cachedAd.display.closeListener.set(true)
    }
}
