/*
 * Plugs ironSource into mediation in one of two modes, fixed by the demandOnly setting: the
 * regular LevelPlay SDK, or demand-only mode, where the ids name instances. prepareSettings must
 * run first, because initMain, initBidding and every slot builder branch on demandOnly. In
 * demand-only mode the adapter never bids and uses the nested demand-only agents. In regular mode,
 * bidding, when enabled, covers every type that is not native.
 */
package com.velvovik.adapters

import ads.AdSize
import com.ironsource.mediationsdk.IronSource
import com.velvovik.adapters.ironsource.IronSourceBannerAgent
import com.velvovik.adapters.ironsource.IronSourceBannerListener
import com.velvovik.adapters.ironsource.IronSourceBiddingAgent
import com.velvovik.adapters.ironsource.IronSourceInterstitialAgent
import com.velvovik.adapters.ironsource.IronSourceInterstitialListener
import com.velvovik.adapters.ironsource.IronSourceRewardedAgent
import com.velvovik.adapters.ironsource.IronSourceRewardedListener
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase

/**
 * IronSource network: found by NetworkRegistry as "IronSource". Its settings give "appKey" and the
 * placement (or, with "demandOnly": true, instance) ids under banner_Id, inter_Id and reward_Id.
 * With "bidding": true the LevelPlay ads are loaded for their price in the bidding instead of the
 * waterfall.
 */
class IronSourceAdapter : MediationNetwork("IronSource") {

    /**
     * Read once in prepareSettings. It is false when the key is missing, which selects the regular
     * SDK.
     */
    private var demandOnly = false
    private var bidding = false

    override val requiredVersion: String
        get() = "7.5.1"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = IronSource.getSDKVersion()

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appKey")
        demandOnly = settings.optBoolean("demandOnly")
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        if (demandOnly) {
            // The demand-only init takes no listener here, so completion is reported as soon as
            // the call returns.
            IronSource.initISDemandOnly(contextService.context, appID)
            onInitialized()
        } else {
            // Regular init reports completion from its callback.
            IronSource.init(contextService.context, appID) {
                onInitialized()
            }
        }
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // Bidding needs bidding on and demandOnly off, and it skips types with bit 8 set. For
        // example, bidding true with demandOnly true returns null.
        if (!bidding || demandOnly || adType and 8 == 8) return null
        return IronSourceBiddingAgent(getPlacementId(info, adType, suffix), adType, info)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        val id = getPlacementId(info, 1, size)
        // The demand-only banner class is nested in IronSourceBannerListener, unlike the regular
        // agent.
        return if (demandOnly) IronSourceBannerListener.IronSourceBannerAd(id) else IronSourceBannerAgent(id)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        val id = getPlacementId(info, 2)
        return if (demandOnly) IronSourceInterstitialListener.DemandOnlyInterstitialAgent(id)
        else IronSourceInterstitialAgent(id)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        val id = getPlacementId(info, 4)
        return if (demandOnly) IronSourceRewardedListener.DemandOnlyRewardedAgent(id)
        else IronSourceRewardedAgent(id)
    }
}
