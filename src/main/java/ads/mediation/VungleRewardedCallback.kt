/*
 * Relays Vungle play callbacks for a rewarded ad into its adDisplay. When the ad is viewed, a
 * display success is sent and metadata is requested; when it is rewarded, the reward listener gets
 * true. On close, the reward is settled as false if it is still open, and then the close listener
 * completes. A click calls the ad's a(), and an error becomes an internal display error. The other
 * callbacks do nothing beyond logging.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

class VungleRewardedCallback(
    val rewardedVideoAd: VungleRewardedAd
) : PlayAdCallback {

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdStart(id: String) {
        Logger.debug("VungleCachedRewardedVideoAd - onLoad() triggered")
    }

    override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
    }

    override fun onAdEnd(id: String) {
        Logger.debug("VungleCachedRewardedVideoAd - onClose() triggered")
        val adDisplay = rewardedVideoAd.adDisplay
        // Setting false only while the reward is still open keeps an earlier true from
        // onAdRewarded. It also makes sure a close without a reward resolves the reward before
        // close is signalled.
        if (!adDisplay.rewardListener.isDone) {
            adDisplay.rewardListener.set(false)
        }
        adDisplay.closeListener.set(true)
    }

    override fun onAdClick(id: String) {
        rewardedVideoAd.a()
    }

    override fun onAdRewarded(id: String) {
        Logger.debug("VungleCachedRewardedVideoAd - onCompletion() triggered")
        rewardedVideoAd.adDisplay.rewardListener.set(true)
    }

    override fun onAdLeftApplication(id: String) {
    }

    override fun onAdViewed(id: String) {
        Logger.debug("VungleCachedRewardedVideoAd - onImpression() triggered")
        rewardedVideoAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)

        rewardedVideoAd.metadataInterceptor.getMetadataForInstance(
            Constants.AdType.REWARDED,
            rewardedVideoAd.instanceId,
            RewardedMetadataCallback(rewardedVideoAd)
        )
    }

    override fun onError(id: String, exception: VungleException) {
        Logger.debug(
            "VungleCachedRewardedVideoAd - onShowError() triggered - id: $id - message: " +
                "${exception.localizedMessage}."
        )
        // The error carries the exception's localized message and a failure reason from
        // VungleErrorConverter.
        rewardedVideoAd.adDisplay.displayEventStream.sendEvent(
            DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.INTERNAL_ERROR,
                    exception.localizedMessage,
                    VungleErrorConverter.toFailureReason(exception)
                )
            )
        )
    }
}
