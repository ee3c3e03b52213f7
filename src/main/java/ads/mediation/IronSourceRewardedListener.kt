/*
 * Sends ironSource demand-only rewarded callbacks, keyed by instance ID, to the entries registered
 * in its two maps. Load callbacks remove the pending entry from fetchRequests and complete its
 * future, either with the ad or with a FetchFailure. Show callbacks look the ID up in playingAds.
 * Close and show-failure remove the entry, while open, reward and click leave it in place. A
 * callback for an ID that is not in the relevant map is ignored.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.LinkedHashMap

/**
 * Listener that will listen to various related Rewarded events for instances in the
 * mutable maps.
 */
class IronSourceRewardedListener : ISDemandOnlyRewardedVideoListener {

    /**
     * Instance ID -> pending fetch, holding the fetch result future and the [IronSourceRewardedAd]
     */
    val fetchRequests =
        LinkedHashMap<String, Triple<Any?, SettableFuture<DisplayableFetchResult>, IronSourceRewardedAd>>()

    /**
     * Instance ID -> [IronSourceRewardedAd] being shown
     */
    val playingAds = LinkedHashMap<String, IronSourceRewardedAd>()

    /**
     * The ad stays in playingAds so later reward, click and close callbacks can still find it.
     * Metadata is requested through an IronSourceMetadataHandler wrapped around this ad.
     */
    override fun onRewardedVideoAdOpened(instanceId: String) {
        playingAds[instanceId]?.let {
            Logger.debug("IronSourceCachedRewardedAd - onImpression() called")
            it.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)

            it.interceptor.getMetadataForInstance(
                Constants.AdType.REWARDED,
                it.instanceId,
                IronSourceMetadataHandler(it)
            )
        }
    }

    /**
     * Removing the entry means a repeated close for the same ID does nothing. If no reward arrived
     * before close, the reward is set to false before close is signalled.
     */
    override fun onRewardedVideoAdClosed(instanceId: String) {
        playingAds.remove(instanceId)?.run {
            Logger.debug("IronSourceCachedRewardedAd - onClose() called")
            with(adDisplay) {
                if (!rewardListener.isDone) {
                    rewardListener.set(false)
                }
                closeListener.set(true)
            }
        }
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {
        // Uses a lookup rather than remove, so the following close still finds the ad.
        playingAds[instanceId]?.let {
            Logger.debug("IronSourceCachedRewardedAd - onRewarded() called")
            it.adDisplay.rewardListener.set(true)
        }
    }

    override fun onRewardedVideoAdShowFailed(
        instanceId: String,
        ironSourceError: IronSourceError
    ) {
        playingAds.remove(instanceId)?.let {
            Logger.debug("IronSourceCachedRewardedAd - onShowError() called")
            // Maps the ironSource error code to a display error type
            val errorType = when (ironSourceError.errorCode) {
                509 -> DisplayResult.ErrorType.NOT_READY
                1006, 1025, 1055 -> DisplayResult.ErrorType.TIMEOUT
                1158 -> DisplayResult.ErrorType.NOT_READY
                1057 -> DisplayResult.ErrorType.AD_EXPIRED
                1058 -> DisplayResult.ErrorType.NOT_READY
                607, 608, 609 -> DisplayResult.ErrorType.TIMEOUT
                1060, 1061, 1062 -> DisplayResult.ErrorType.APP_NOT_FOREGROUND
                else -> DisplayResult.ErrorType.REQUEST_ERROR
            }
            it.adDisplay.displayEventStream.sendEvent(
                DisplayResult(
                    DisplayResult.Error(errorType, ironSourceError.errorMessage, RequestFailure.UNKNOWN)
                )
            )
        }
    }

    override fun onRewardedVideoAdLoadFailed(
        instanceId: String,
        ironSourceError: IronSourceError
    ) {
        // Only the future is used. The first element of the triple is ignored, and the ad is not
        // needed on failure.
        fetchRequests.remove(instanceId)?.let { (_, fetchResultWaiter, _) ->
            Logger.debug("IronSourceCachedRewardedAd - onFetchError() called")
            // Maps the ironSource error code to a request failure
            val requestFailure = when (ironSourceError.errorCode) {
                501, 502, 505 -> RequestFailure.CONFIGURATION_ERROR
                520 -> RequestFailure.NETWORK_ERROR
                524, 526, 527 -> RequestFailure.CONFIGURATION_ERROR
                508 -> RequestFailure.BAD_CREDENTIALS
                509 -> RequestFailure.NO_FILL
                510 -> RequestFailure.UNKNOWN
                else -> RequestFailure.UNKNOWN
            }
            val fetchFailure = FetchFailure(requestFailure, ironSourceError.errorMessage)
            fetchResultWaiter.set(DisplayableFetchResult(fetchFailure))
        }
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
        // Removing the entry completes each pending fetch only once. The registered rewardedAd
        // itself becomes the displayable result.
        fetchRequests.remove(instanceId)?.let { (_, fetchResultWaiter, rewardedAd) ->
            Logger.debug("IronSourceCachedRewardedAd - onLoad() called")
            fetchResultWaiter.set(DisplayableFetchResult(rewardedAd))
        }
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
        playingAds[instanceId]?.run {
            Logger.debug("IronSourceCachedRewardedAd - onClick() called")
            adDisplay.clickEventStream.sendEvent(true)
        }
    }
}
