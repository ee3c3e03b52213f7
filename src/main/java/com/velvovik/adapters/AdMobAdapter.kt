/*
 * Plugs Google Mobile Ads into mediation. Its only settings are the ad unit ids. initMain starts
 * the SDK and reports completion from its callback. Agents are then built for each slot from
 * getPlacementId with type 1, 2, 4 or 8.
 */
package com.velvovik.adapters

import ads.AdSize
import com.velvovik.adapters.admob.AdMobBannerAgent
import com.velvovik.adapters.admob.AdMobInterstitialAgent
import com.velvovik.adapters.admob.AdMobNativeAgent
import com.velvovik.adapters.admob.AdMobRewardedAgent
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.KeyNotFoundException
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.google.android.gms.ads.MobileAds

/**
 * Google AdMob network: found by NetworkRegistry as "AdMob". Its settings give the ad unit ids
 * under banner_Id, inter_Id, reward_Id and native_Id.
 */
class AdMobAdapter : MediationNetwork("AdMob") {

    override val requiredVersion: String
        get() = "22.6.0"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = MobileAds.getVersion()

    override fun initMain() {
        // The status passed to the lambda is not read, so any completion counts as initialized.
        MobileAds.initialize(contextService.context) {
            onInitialized()
        }
    }

    /**
     * A banner slot shows native ads when the settings give a native id and no banner id.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return try {
            // A missing banner id throws KeyNotFoundException, which switches the slot to the
            // native id. If the native id is missing too, that exception propagates.
            AdMobBannerAgent(getPlacementId(info, 1, size), false)
        } catch (e: KeyNotFoundException) {
            AdMobNativeAgent(getPlacementId(info, 8))
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return AdMobInterstitialAgent(getPlacementId(info, 2))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return AdMobRewardedAgent(getPlacementId(info, 4))
    }
}
