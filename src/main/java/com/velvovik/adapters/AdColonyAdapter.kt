/*
 * Plugs AdColony into the mediation layer: settings are parsed first, then the SDK is configured,
 * then an agent is made for each slot. prepareSettings fills appID and the bidding fields that
 * initMain and initBidding read later, so it must run before them. Waterfall slots get banner or
 * fullscreen agents. When bidding is on, initBidding returns an OpenRTB bidder for every type that
 * is not native.
 */
package com.velvovik.adapters

import ads.AdSize
import com.adcolony.sdk.AdColony
import com.velvovik.adapters.adcolony.AdColonyBannerAd
import com.velvovik.adapters.adcolony.AdColonyBiddingAd
import com.velvovik.adapters.adcolony.AdColonyInterstitialAd
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase

/**
 * AdColony network: found by NetworkRegistry as "AdColony". Its settings give "appId" and the zone
 * ids under banner_Id, inter_Id and reward_Id; with "bidding": true the zones are bid for through
 * AdColony's OpenRTB endpoint (with "sspId" and "publisherId") instead of the waterfall.
 */
class AdColonyAdapter : MediationNetwork("AdColony") {

    private var sspId: String? = null
    private var publisherId: String? = null
    private var bidding = false

    override val requiredVersion: String
        get() = "4.8.0"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = AdColony.getSDKVersion()

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        // An empty setting becomes null, so the bidder receives null rather than an empty id.
        sspId = settings.optString("sspId").takeIf { it.isNotEmpty() }
        publisherId = settings.optString("publisherId").takeIf { it.isNotEmpty() }
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        // configure returns false when it rejects the app id, and that is reported as the failure
        // message. No callback is awaited.
        if (AdColony.configure(contextService.context, appID)) onInitialized()
        else onInitialized("Invalid app id")
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // Any type with bit 8 set, such as 8 or 9, is skipped, and so is every type when bidding
        // is off.
        if (!bidding || adType and 8 == 8) return null
        return AdColonyBiddingAd(
            adType, info, getPlacementId(info, adType, suffix), appID, sspId, publisherId,
            if (adType == 1) suffix ?: AdSize.BANNER else null
        )
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return AdColonyBannerAd(getPlacementId(info, 1, size), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        // The Boolean selects rewarded mode, so interstitial and rewarded share one agent class.
        return AdColonyInterstitialAd(getPlacementId(info, 2), false, null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return AdColonyInterstitialAd(getPlacementId(info, 4), true, null)
    }
}
