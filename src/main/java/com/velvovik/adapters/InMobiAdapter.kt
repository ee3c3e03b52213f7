/*
 * Plugs InMobi into mediation. prepareSettings reads the account id and the bidding flag, initMain
 * starts the SDK with a GDPR consent object built from privacySettings, and the slot builders
 * parse ids as numbers. Every InMobi agent and the bidder take a Long placement, so the ids in the
 * settings must be numeric.
 */
package com.velvovik.adapters

import ads.AdSize
import com.velvovik.adapters.inmobi.InMobiBannerAgent
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.adapters.inmobi.InMobiInterstitialAgent
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

/**
 * InMobi network: found by NetworkRegistry as "InMobi". Its settings give "accountId" and the
 * numeric placement ids under banner_Id, inter_Id and reward_Id; with "bidding": true the
 * placements are preloaded for their bid instead of loading in the waterfall.
 */
class InMobiAdapter : MediationNetwork("InMobi") {

    private var bidding = false

    override val requiredVersion: String
        get() = "10.6.2"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = InMobiSdk.getVersion()

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("accountId")
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        // The consent object is built fresh for each init, so it reflects privacySettings at that
        // moment.
        val consent = JSONObject()
        // The availability key is added only when gdprConsent returns a value. Otherwise InMobi
        // gets only the "gdpr" flag.
        privacySettings.gdprConsent(net)?.let { consent.put("gdpr_consent_available", it) }
        // The flag is sent as the string "1" when GDPR applies and "0" otherwise.
        consent.put("gdpr", if (privacySettings.isGdprApplicable()) "1" else "0")
        InMobiSdk.init(contextService.context, appID, consent) { error ->
            onInitialized(error?.message)
        }
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // Bidding skips types with bit 8 set, such as 8 or 9, and every type when the bidding flag
        // is off.
        if (!bidding || adType and 8 == 8) return null
        // toLong throws NumberFormatException on a non-numeric id such as "abc", before any agent
        // is created.
        return InMobiBiddingAgent(adType, info, getPlacementId(info, adType, suffix).toLong())
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return InMobiBannerAgent(getPlacementId(info, 1, size).toLong(), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return InMobiInterstitialAgent(getPlacementId(info, 2).toLong(), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        // Rewarded also uses the interstitial agent, with the id read for type 4.
        return InMobiInterstitialAgent(getPlacementId(info, 4).toLong(), null)
    }
}
