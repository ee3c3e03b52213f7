/*
 * Bridges one AppLovin rewarded ad's callbacks onto the cached ad's futures and event streams.
 * Loading completes fetchFuture either with the cached ad itself or with a fetch failure. Showing
 * sends the display result, the clicks and the reward outcome into cachedAd.display. The reward
 * future gets true only from a verified reward; over-quota, rejection, failed validation, or a
 * close with no outcome yet all give false. closeListener is set only after that, so a caller
 * waiting on close can read a settled reward.
 */
package ads.mediation

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.mediation.adapter.applovin.AppLovinAdapter

/**
 * Completes an AppLovin rewarded ad's fetch and reports its show and reward to the cached ad's display.
 */
class RewardedAdListener(private val cachedAd: AppLovinCachedRewardedAd) : AppLovinAdLoadListener,
    AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdClickListener {
    override fun adReceived(ad: AppLovinAd) {
        Logger.debug("ApplovinRewardedCachedAd - onLoad() triggered")
        cachedAd.fetchFuture.set(DisplayableFetchResult(cachedAd))
    }

    override fun failedToReceiveAd(errorCode: Int) {
        Logger.debug("ApplovinRewardedCachedAd - onFetchError() triggered - $errorCode")
        // The network's error code is mapped through the adapter's converter before it goes into
        // the failure.
        cachedAd.fetchFuture.set(DisplayableFetchResult(FetchFailure(AppLovinAdapter.a_2.a(errorCode), "Rewarded ad failed to load")))
    }

    override fun adDisplayed(ad: AppLovinAd) {
        Logger.debug("ApplovinRewardedCachedAd - onImpression() triggered")
        cachedAd.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        // After the success event, the ad's metadata is requested for the rewarded type and its ad
        // unit; the callback receives the cached ad.
        cachedAd.metadataProvider.getMetadataForInstance(
            Constants.AdType.REWARDED, cachedAd.adUnitId, AppLovinRewardedMetadataCallback(cachedAd)
        )
    }

    override fun adClicked(ad: AppLovinAd) {
        Logger.debug("ApplovinRewardedCachedAd - onClick() triggered")
        cachedAd.display.clickEventStream.sendEvent(true)
    }

    override fun userRewardVerified(ad: AppLovinAd, response: MutableMap<String, String>?) {
        Logger.debug("ApplovinRewardedCachedAd - onCompletion() triggered")
        cachedAd.display.rewardListener.set(true)
    }

    override fun userOverQuota(ad: AppLovinAd, response: MutableMap<String, String>?) {
        cachedAd.display.rewardListener.set(false)
    }

    override fun userRewardRejected(ad: AppLovinAd, response: MutableMap<String, String>?) {
        cachedAd.display.rewardListener.set(false)
    }

    override fun validationRequestFailed(ad: AppLovinAd, errorCode: Int) {
        cachedAd.display.rewardListener.set(false)
    }

    override fun videoPlaybackBegan(ad: AppLovinAd) {}

    override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {}

    override fun adHidden(ad: AppLovinAd) {
        Logger.debug("ApplovinRewardedCachedAd - onClose() triggered")
        // Only an outcome that is still missing is set to false here; one already reported stays
        // as it was.
        if (!cachedAd.display.rewardListener.isDone) cachedAd.display.rewardListener.set(false)
        cachedAd.display.closeListener.set(true)
    }
}
