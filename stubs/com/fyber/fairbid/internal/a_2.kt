// Stand-in for the FairBid SDK's ad type config resolver: the settings of one ad type from the SDK configuration.
package com.fyber.fairbid.internal

import ads.mediation.AdTypeConfig
import com.fyber.fairbid.mediation.config.SdkConfiguration

object a_2 {
    @JvmStatic
    fun a(adType: Constants.AdType, sdkConfiguration: SdkConfiguration): AdTypeConfig = when (adType) {
        Constants.AdType.REWARDED -> sdkConfiguration.rewardedConfig()
        Constants.AdType.BANNER -> sdkConfiguration.bannerConfig()
        else -> sdkConfiguration.interstitialConfig()
    }
}

/** The same resolver under its readable name. */
object AdTypeConfigResolver {
    @JvmStatic
    fun resolve(adType: Constants.AdType, sdkConfiguration: SdkConfiguration): AdTypeConfig = a_2.a(adType, sdkConfiguration)
}
