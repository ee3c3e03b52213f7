/*
 * Turns Mintegral rewarded-video callbacks into the cached ad's fetch and display signals. Load
 * outcomes settle the fetch future. Show, show failure and click feed the display's event streams.
 * Close settles the reward and close futures. After an impression it also asks the metadata
 * provider for this instance's metadata. The onLoadSuccess, end-card and video-complete callbacks
 * do nothing, so only onVideoLoadSuccess completes a successful fetch.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import failure.RequestFailureMapper

/**
 * Forwards Mintegral rewarded video callbacks to the cached rewarded ad.
 */
internal class MintegralRewardedListener(private val cachedAd: MintegralRewardRequest,
                                         private val fetchResult: SettableFuture<DisplayableFetchResult>) :
    RewardVideoListener {

    override fun onVideoLoadFail(placementId: MBridgeIds?, errorMessage: String?) {
        // A null message becomes empty for logging. The failure kind is mapped from the message
        // text, while the raw, possibly null, message is kept in the FetchFailure.
        val errorMessageNonNull = errorMessage ?: ""
        Logger.debug("MintegralCachedRewardedAd - onFetchError() triggered - $errorMessageNonNull.")
        fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailureMapper.fromErrorMessage(errorMessage.orEmpty()), errorMessage)))
    }
    /**
     * Left empty; a successful fetch is set only when onVideoLoadSuccess arrives.
     */
    override fun onLoadSuccess(placementId: MBridgeIds?) {

    }
    /**
     * Callback for loading end of Rewarded video.
     */
    override fun onVideoLoadSuccess(placementId: MBridgeIds?) {
        Logger.debug("MintegralCachedRewardedAd - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    /**
     * Callback for display success of Rewarded video.
     *
     */
    override fun onAdShow(placementId: MBridgeIds?) {
        Logger.debug("MintegralCachedRewardedAd - onImpression() triggered")
        cachedAd.display.displayEventStream
            .sendEvent(DisplayResult.SUCCESS)
        // Metadata is requested only after the impression, for REWARDED and this ad's instance id.
        // The answer goes to a MintegralMetadataCallback built for this ad.
        cachedAd.metadataProvider.getMetadataForInstance(
            Constants.AdType.REWARDED, cachedAd.instanceId,
            MintegralMetadataCallback(cachedAd)
        )
    }

    /**
     * Callback fail for display of Rewarded video.
     *
     * @param errorMessage the result message.
     */
    override fun onShowFail(placementId: MBridgeIds?, errorMessage: String?) {
        val errorMessageNonNull = errorMessage ?: ""
        Logger.debug("MintegralCachedRewardedAd - onShowError() triggered - $errorMessageNonNull.")
        // Every show failure is reported as INTERNAL_ERROR with RequestFailure.INTERNAL. The
        // network's message, or an empty string when it is null, becomes the error text.
        cachedAd.display.displayEventStream.sendEvent(
            DisplayResult(DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR,
                errorMessageNonNull,
                RequestFailure.INTERNAL))
        )
    }


    override fun onEndcardShow(placementId: MBridgeIds?) {}


    /**
     * Callback for click of Rewarded video.
     *
     */
    override fun onVideoAdClicked(placementId: MBridgeIds?) {
        Logger.debug("MintegralCachedRewardedAd - onClick() triggered")
        cachedAd.display.clickEventStream.sendEvent(true)
    }

    override fun onVideoComplete(placementId: MBridgeIds?) {}

    /**
     * Callback for close of Rewarded video.
     *
     */
    override fun onAdClose(placementId: MBridgeIds?, rewardInfo: RewardInfo?) {
        // A completed view grants the reward before the close is signalled.
        if (rewardInfo?.isCompleteView == true) {
            Logger.debug("MintegralCachedRewardedAd - onCompletion() triggered")
            cachedAd.display.rewardListener.set(true)
        }

        Logger.debug("MintegralCachedRewardedAd - onClose() triggered")
        // If the reward future is still unsettled here, it is set to false. This means a close
        // always leaves the reward answered; for example, an isCompleteView of false or a null
        // rewardInfo yields false.
        if (!cachedAd.display.rewardListener.isDone) {
            cachedAd.display.rewardListener.set(false)
        }

        // Close is set last, after the reward outcome has already been decided.
        cachedAd.display.closeListener.set(true)
    }
}
