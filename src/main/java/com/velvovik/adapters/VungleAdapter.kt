/*
 * Connects the Vungle SDK to the mediation layer. prepareSettings reads the app id, the optional
 * bidding ids and the bidding switch from the network's parsed settings, and initMain later needs
 * them to start the SDK with this object as its InitCallback. The SDK answers through onSuccess or
 * onError, and either one reports the end of initialization to the base class. When bidding is on,
 * initBidding builds a bid request for each ad type. The init methods build the agent for each
 * format, keyed by the placement id found for that type.
 */
package com.velvovik.adapters

import ads.AdSize
import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleBidRequest
import com.velvovik.adapters.vungle.VungleInterstitialAdapter
import com.velvovik.adapters.vungle.VungleNativeAdAdapter
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.KeyNotFoundException
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

/**
 * Vungle network: found by NetworkRegistry as "Vungle". Its settings give "appId" and the
 * placement ids under banner_Id, inter_Id, reward_Id and native_Id; with "bidding": true the
 * placements are bid for through Vungle's OpenRTB endpoint (with "adUnitId" and "requestId").
 */
class VungleAdapter : MediationNetwork("Vungle"), InitCallback {

    /**
     * Null when the settings hold no value or an empty one; passed to the bid request as is.
     */
    private var adUnitId: String? = null
    private var requestId: String? = null
    private var bidding = false

    override val requiredVersion: String
        get() = "6.12.1"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String =
        getConstValue("com.vungle.warren.BuildConfig", "VERSION_NAME")

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        adUnitId = settings.optString("adUnitId").takeIf { it.isNotEmpty() }
        requestId = settings.optString("requestId").takeIf { it.isNotEmpty() }
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        // Needs appID from prepareSettings, so settings must be prepared first; the SDK's answer
        // arrives on this object's callbacks.
        Vungle.init(appID, contextService.context, this)
    }

    override fun onSuccess() {
        onInitialized()
    }

    override fun onError(exception: VungleException?) {
        // A missing exception still ends initialization, with a generic message instead of none.
        onInitialized(exception?.localizedMessage ?: "Init failed")
    }

    override fun onAutoCacheAdAvailable(placementId: String?) {
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        if (!bidding) return null
        // The SDK version read through getVersionAndVerify travels with every bid request.
        return VungleBidRequest(
            adType, info, getPlacementId(info, adType, suffix), appID, adUnitId, requestId,
            getVersionAndVerify()
        )
    }

    /**
     * A banner slot shows native ads when the settings give a native id and no banner id.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        // A missing banner id throws KeyNotFoundException, and the slot falls back to the native
        // placement; an exception from that second lookup is not caught here.
        return try {
            VungleBannerAdapter(getPlacementId(info, 1, size), null)
        } catch (e: KeyNotFoundException) {
            VungleNativeAdAdapter(getPlacementId(info, 8), null)
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return VungleInterstitialAdapter(getPlacementId(info, 2), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return VungleInterstitialAdapter(getPlacementId(info, 4), null)
    }
}
