/*
 * Plugs Chartboost into mediation. prepareSettings stores appID and appSignature, initMain starts
 * the SDK with both, and the slot builders give each agent its location and a Mediation
 * descriptor. Both credentials must be set before initMain runs, because startWithAppId reads them
 * there.
 */
package com.velvovik.adapters

import ads.AdSize
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Mediation
import com.velvovik.adapters.chartboost.ChartboostBannerAgent
import com.velvovik.adapters.chartboost.ChartboostInterstitial
import com.velvovik.adapters.chartboost.ChartboostRewardedAgent
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo

/**
 * Chartboost network: found by NetworkRegistry as "Chartboost". Its settings give "appId",
 * "appSignature" and the locations under banner_Id, inter_Id and reward_Id.
 */
class ChartboostAdapter : MediationNetwork("Chartboost") {

    /**
     * Stays empty until prepareSettings runs, and optString also gives empty when the key is
     * absent.
     */
    private var appSignature = ""

    /**
     * A new descriptor carrying adapterVersion is built on each read, so every agent gets its own.
     */
    private val mediation: Mediation
        get() = Mediation("CAS", "3.3.2", adapterVersion)

    override val requiredVersion: String
        get() = "9.3.1"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = Chartboost.getSDKVersion()

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        appSignature = settings.optString("appSignature")
    }

    override fun initMain() {
        Chartboost.startWithAppId(contextService.context, appID, appSignature) { error ->
            onInitialized(error?.let { it.code.name + " " + (it.exception ?: "") })
        }
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return ChartboostBannerAgent(getPlacementId(info, 1, size), mediation)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return ChartboostInterstitial(getPlacementId(info, 2), mediation)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return ChartboostRewardedAgent(getPlacementId(info, 4), mediation)
    }
}
