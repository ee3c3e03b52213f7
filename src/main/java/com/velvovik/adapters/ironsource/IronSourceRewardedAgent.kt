/*
 * Loads and shows a LevelPlay rewarded video in manual-load mode, reusing the callback handling of
 * IronSourceFullscreenAgent.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class IronSourceRewardedAgent(id: String) : IronSourceFullscreenAgent(id) {

    override fun requestAd() {
        adInfo = null
        // Setting the listener on every request makes this agent the receiver of the SDK's global
        // manual rewarded callbacks.
        IronSource.setLevelPlayRewardedVideoManualListener(this)
        IronSource.loadRewardedVideo()
    }

    override fun showAd(activity: Activity) {
        // The impression listener is added only when a video is available, so a failed attempt
        // leaves none registered.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showRewardedVideo(activity)
        } else {
            onAdNotReadyToShow()
        }
    }
}
