/*
 * Drives a Unity Ads full-screen placement through the mediation agent lifecycle. requestAd
 * forwards to requestMainThread, and onRequestMainThread then loads with a new random object id
 * kept in creativeIdentifier. showAd sends that same id, so a show is tied to the latest load.
 * Load errors become mediation failure calls, show completion reports completed and then closed,
 * and show failures are filtered before reaching showFailed.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

internal class UnityInterstitialAdapter(placement: String) : MediationAgent(placement),
    IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun onRequestMainThread() {
        creativeIdentifier = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        options.setObjectId(creativeIdentifier)
        UnityAds.load(placementId, options, this)
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // NO_FILL maps to 3, INVALID_ARGUMENT to Unity's message with 6, INITIALIZE_FAILED to
        // fixed text with 0, and TIMEOUT to 2. Anything else, including a null error, passes the
        // message with 0.
        when (error) {
            UnityAds.UnityAdsLoadError.NO_FILL -> {
                onAdFailedToLoad(3)
            }
            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> {
                onAdFailedToLoad(message, 6)
            }
            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> {
                onAdFailedToLoad("Not initialized", 0)
            }
            UnityAds.UnityAdsLoadError.TIMEOUT -> {
                onAdFailedToLoad(2)
            }
            else -> {
                onAdFailedToLoad(message, 0)
            }
        }
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Showing ad is finished
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            // onAdCompleted fires only for COMPLETED; any other or null state still reports the
            // close.
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Failures for another placement, or with a null error or message, are ignored entirely.
        if (placementId == this.placementId && error != null && message != null) {
            // Timeouts, internal errors and messages containing "Show Invocation Timeout" return
            // early, so the agent receives no failure for them.
            if (error == UnityAds.UnityAdsShowError.TIMEOUT
                || error == UnityAds.UnityAdsShowError.INTERNAL_ERROR
                || message.indexOf("Show Invocation Timeout") >= 0
            ) {
                return
            }
            // The reported text is the enum constant's name, a space, then Unity's message.
            showFailed(error.name + " " + message)
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // A finishing activity is rejected before Unity is called.
        if (activity.isFinishing) {
            showFailed("Target activity is finishing")
            return
        }
        val options = UnityAdsShowOptions()
        options.setObjectId(creativeIdentifier)
        UnityAds.show(activity, placementId, options, this)
    }
}
