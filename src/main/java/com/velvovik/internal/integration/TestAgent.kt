/*
 * Provides a test-mode agent that is ready at once and shows a plain full-screen text through
 * LastPageAgent's dialog, so the show and close flow runs without any ad network.
 */
package com.velvovik.internal.integration

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.internal.lastpagead.LastPageAgent
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads

/**
 * Full-screen test ad shown in test mode when no network ad is ready.
 */
internal class TestAgent(
    activity: Activity,
    controller: WaterfallRequest,
    manager: AdsManagerImpl
) : MediationAgent("Test") {

    init {
        // Registers with the waterfall's manager at price 0, under a network named "Test".
        initManager(controller.waterfallManager, 0.0, NetworkData("Test"))
        errorCode = -1
    }

    override fun requestAd() {
        onAdLoaded()
    }

    override fun showAd(activity: Activity) {
        // Views are built on the main thread even when showAd is called from elsewhere.
        AdsThreads.postToMain(Runnable {
            val view = TextView(activity)
            view.text = "CAS Test Ad"
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.BLACK)
            view.setBackgroundColor(Color.WHITE)
            LastPageAgent.showFullScreen(activity, this, view)
        })
    }
}
