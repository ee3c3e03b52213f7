// Stand-in for Chartboost SDK obfuscated internals that the merged runnables d0_2 (kinds 3, 4) and TaskRunner (kind 3) call.
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError

open class i9 {
    companion object {
        @JvmStatic
        fun c(callback: RewardedCallback, ad: Rewarded) {}

        @JvmStatic
        fun b(callback: RewardedCallback, ad: Rewarded) {}
    }
}

open class n1_2 {
    companion object {
        @JvmStatic
        fun d(callback: BannerCallback?, ad: Banner?) {}

        @JvmStatic
        fun a(callback: BannerCallback, ad: Banner) {}
    }
}

open class q8_2 {
    companion object {
        @JvmStatic
        fun a(target: q8_2) {}
    }
}

open class q9 {
    companion object {
        @JvmStatic
        fun a(callback: StartCallback, error: StartError) {}
    }
}

open class w6_2 {
    companion object {
        @JvmStatic
        fun a(callback: InterstitialCallback?, ad: Interstitial?) {}

        @JvmStatic
        fun c(callback: InterstitialCallback, ad: Interstitial) {}
    }
}

/** The SDK's logger. */
open class z6_2 {
    companion object {
        @JvmStatic
        fun a(tag: String, message: String) {
            android.util.Log.d(tag, message)
        }
    }
}

/** The SDK's step that runs a deferred action (the merged runnable DelayedTask, kind 0, hands one to it): it runs it. */
open class xa_2 {
    companion object {
        @JvmStatic
        fun b(action: actions.DelayedAction<*>) {
            action.invoke()
        }
    }
}

/** The step the merged class FyberDebugDispatcher hands a task's success value to. */
open class v1_2 {
    companion object {
        @JvmStatic
        fun a(callback: callbacks.FallbackAvailableCallback, value: Any?) {}
    }
}

/** Deferred steps that the merged runnables CallbackRunnable (kind 0) and ForwardingRunnable (kinds 0, 1) run. */
open class c_2 {
    companion object {
        @JvmStatic
        fun a(ad: Ad, impl: c_2, location: String, message: String) {}
    }
}

open class d_2 {
    companion object {
        @JvmStatic
        fun a(ad: Ad, callback: AdCallback, location: String, impl: d_2) {}
    }
}

open class v2_2 {
    companion object {
        @JvmStatic
        fun a(impl: v2_2, appId: String, appSignature: String, callback: StartCallback) {}
    }
}
