// Stand-in for the ironSource native ad whose deferred load failure the merged runnable d0_2 (kind 25) calls.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

open class LevelPlayNativeAd {
    companion object {
        @JvmStatic
        fun b(ad: LevelPlayNativeAd, error: IronSourceError) {}
    }
}
