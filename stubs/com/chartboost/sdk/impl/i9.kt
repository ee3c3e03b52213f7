// Stand-in for Chartboost SDK obfuscated internals that the merged runnables d0_2 (kinds 3, 4) and TaskRunner (kind 3) call.
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.RewardedCallback

open class i9 {
    companion object {
        @JvmStatic
        fun c(callback: RewardedCallback, ad: Rewarded) {}
    }
}

open class n1_2 {
    companion object {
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
