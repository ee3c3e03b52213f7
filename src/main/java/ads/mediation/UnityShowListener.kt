/*
 * Turns Unity Ads show callbacks into events on a cached fullscreen ad's display. A show start
 * sends a display success and asks for instance metadata. A click sends a click event, and a
 * failure maps Unity's error onto a DisplayResult error type. On completion, the supplied close
 * action runs and then the ad is released.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityShowListener(
    val fullscreenCachedAd: UnityAdsDisplay,
    val onCloseAction: (UnityAds.UnityAdsShowCompletionState) -> Unit
) : IUnityAdsShowListener {

    override fun onUnityAdsShowStart(placementId: String) {
        val logPrefix = fullscreenCachedAd.logPrefix()
        val instanceId = fullscreenCachedAd.instanceId
        Logger.debug("$logPrefix - onImpression() triggered for instance id: $instanceId")
        // The impression is reported first; the metadata request that follows is handled by an
        // AdMetadataHandler bound to the same ad.
        fullscreenCachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)

        fullscreenCachedAd.metadataProvider.getMetadataForInstance(
            fullscreenCachedAd.adType,
            instanceId,
            AdMetadataHandler(fullscreenCachedAd)
        )
    }

    override fun onUnityAdsShowClick(placementId: String) {
        Logger.debug(
            "${fullscreenCachedAd.logPrefix()} - onClick() for instance id: " +
                "${fullscreenCachedAd.instanceId} triggered"
        )
        fullscreenCachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        Logger.debug(
            "${fullscreenCachedAd.logPrefix()} - onShowError() triggered for instance id: " +
                "${fullscreenCachedAd.instanceId} with message \"$message\""
        )
        // Each show error is wrapped with Unity's message and a null third argument. For example,
        // both NOT_INITIALIZED and NOT_READY become NOT_READY.
        fullscreenCachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult(
            when (error) {
                // Only a missing connection is reported as a request error.
                UnityAds.UnityAdsShowError.NO_CONNECTION -> {
                    DisplayResult.Error(
                        DisplayResult.ErrorType.REQUEST_ERROR,
                        message,
                        null
                    )
                }
                // Internal, argument and video player problems all become INTERNAL_ERROR.
                UnityAds.UnityAdsShowError.INTERNAL_ERROR,
                UnityAds.UnityAdsShowError.INVALID_ARGUMENT,
                UnityAds.UnityAdsShowError.VIDEO_PLAYER_ERROR -> {
                    DisplayResult.Error(
                        DisplayResult.ErrorType.INTERNAL_ERROR,
                        message,
                        null
                    )
                }
                // Trying to show an ad that is already on screen is reported as AD_REUSED.
                UnityAds.UnityAdsShowError.ALREADY_SHOWING -> {
                    DisplayResult.Error(
                        DisplayResult.ErrorType.AD_REUSED,
                        message,
                        null
                    )
                }
                UnityAds.UnityAdsShowError.NOT_INITIALIZED,
                UnityAds.UnityAdsShowError.NOT_READY -> {
                    DisplayResult.Error(
                        DisplayResult.ErrorType.NOT_READY,
                        message,
                        null
                    )
                }
                // A Unity timeout keeps its meaning as a TIMEOUT display error.
                UnityAds.UnityAdsShowError.TIMEOUT -> {
                    DisplayResult.Error(
                        DisplayResult.ErrorType.TIMEOUT,
                        message,
                        null
                    )
                }
            }
        ))
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        state: UnityAds.UnityAdsShowCompletionState
    ) {
        Logger.debug(
            "UnityAdsFullscreenAdShowListener - ad for \"$placementId\" was closed" +
                " with state \"${state.name}\""
        )

        // The close action receives the completion state, such as skipped or completed, before
        // release is called on the ad.
        onCloseAction(state)

        fullscreenCachedAd.release()
    }

}
