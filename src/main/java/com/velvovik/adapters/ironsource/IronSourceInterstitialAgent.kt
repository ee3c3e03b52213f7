/*
 * Loads and shows a LevelPlay interstitial, relying on IronSourceFullscreenAgent for the SDK
 * callbacks.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class IronSourceInterstitialAgent(id: String) : IronSourceFullscreenAgent(id) {

    override fun requestAd() {
        adInfo = null
        // The SDK holds a single interstitial listener, so setting it on each request sends the
        // callbacks to the most recent agent.
        IronSource.setLevelPlayInterstitialListener(this)
        IronSource.loadInterstitial()
    }

    override fun showAd(activity: Activity) {
        // The impression listener is added only when an ad is ready, so a not-ready show leaves no
        // listener behind.
        if (IronSource.isInterstitialReady()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showInterstitial(activity)
        } else {
            onAdNotReadyToShow()
        }
    }
}
