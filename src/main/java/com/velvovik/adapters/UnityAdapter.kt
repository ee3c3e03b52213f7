/*
 * Plugs Unity Ads into mediation. prepareSettings stores the game id as appID, initMain starts the
 * SDK with the adapter itself as the init listener, and the two listener methods turn the outcome
 * into onInitialized. Banner slots get UnityBannerAdapter. Interstitial and rewarded both get
 * UnityInterstitialAdapter and differ only in the id, read with type 2 or 4.
 */
package com.velvovik.adapters

import ads.AdSize
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.velvovik.adapters.unity.UnityBannerAdapter
import com.velvovik.adapters.unity.UnityInterstitialAdapter
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo

/**
 * Unity Ads network: found by NetworkRegistry as "Unity". Its settings give the game id under
 * "appId" and the placement ids under banner_Id, inter_Id and reward_Id.
 */
class UnityAdapter : MediationNetwork("Unity"), IUnityAdsInitializationListener {

    override val requiredVersion: String
        get() = "4.9.2"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = UnityAds.getVersion()

    override fun prepareSettings(info: NetworkInfo) {
        appID = (info as NetworkData).getParsedSettings().optString("appId")
    }

    override fun initMain() {
        // isDemoAdMode is passed in as the SDK's test-mode flag.
        UnityAds.initialize(contextService.context, appID, isDemoAdMode, this)
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        // The SDK message is used when present. Without one, the error's text is used, and a null
        // error gives "null".
        onInitialized(message ?: error.toString())
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return UnityBannerAdapter(getPlacementId(info, 1, size))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return UnityInterstitialAdapter(getPlacementId(info, 2))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return UnityInterstitialAdapter(getPlacementId(info, 4))
    }
}
