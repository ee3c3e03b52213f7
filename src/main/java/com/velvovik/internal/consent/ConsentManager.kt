package com.velvovik.internal.consent

import ads.ConsentFlow
import com.applovin.exoplayer2.dispatch2.DispatchTask
import com.velvovik.sdk.base.AdsThreads
import handlers.ResultHandler

internal class ConsentManager {
    var platform: ConsentPlatform? = null
    var isShowing = false
    var state = 1
    var handler = ResultHandler()
    /**
     * Consent mode from the settings: 0 none, 1 the SDK's dialog, 2 Google UMP.
     */
    var mode = 0
    /**
     * The flow to start once the settings arrive; used once, then cleared.
     */
    var params: ConsentFlow? = ConsentFlow()

    /**
     * Results from a platform that is no longer current are ignored.
     */
    fun onPlatformFinished(platform: ConsentPlatform, state: Int) {
        if (this.platform != platform) return
        // An optional platform drops state 14, and retries state 12 after 500 ms while it still
        // has an activity, without finishing.
        if (!platform.isRequired) {
            if (state == 14) return
            if (state == 12) {
                val activity = platform.activity
                if (activity != null) {
                    // Try to show the platform again a little later
                    AdsThreads.mainHandler.postDelayed(500) {
                        platform.activity = activity
                        platform.run()
                    }
                    return
                }
            }
        }
        finish(state)
        platform.activity = null
    }

    fun finish(state: Int) {
        this.platform = null
        this.isShowing = false
        // Platform and isShowing are cleared at once on the caller's thread, but the new state is
        // written later on a background thread.
        AdsThreads.postToBackground {
            this.state = state
            DispatchTask(state, this).run()
        }
    }
}
