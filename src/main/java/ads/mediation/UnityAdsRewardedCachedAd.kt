/*
 * Rewarded variant of UnityAdsDisplay that turns the show completion state into a boolean on
 * adDisplay.rewardListener, true for COMPLETED and false for SKIPPED. In destroy it settles the
 * reward as false if nothing was set, so the listener is completed before the base cleanup runs.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.unityads.UnityAdsInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.unity3d.ads.UnityAds

class UnityAdsRewardedCachedAd(
    metadataProvider: UnityAdsInterceptor,
    display: AdDisplay,
    activityProvider: ActivityProvider,
    placementId: String
) : UnityAdsDisplay(metadataProvider, display, activityProvider, placementId) {
    override val adType = Constants.AdType.REWARDED

    /**
     * Each read of showListener builds a new lambda, and every one writes to the same
     * adDisplay.rewardListener.
     */
    override val showListener: (UnityAds.UnityAdsShowCompletionState) -> Unit
        get() = { state ->
            val rewarded = when (state) {
                UnityAds.UnityAdsShowCompletionState.COMPLETED -> true
                UnityAds.UnityAdsShowCompletionState.SKIPPED -> false
            }
            Logger.debug("UnityAdsRewardedCachedAd - onUserRewarded($rewarded) called")

            adDisplay.rewardListener.set(rewarded)
        }

    override val logTag = "UnityAdsRewardedCachedAd"

    override fun destroy() {
        // If the show never completed, no reward is granted
        if (!adDisplay.rewardListener.isDone) {
            adDisplay.rewardListener.set(false)
        }

        super.destroy()
    }

}
