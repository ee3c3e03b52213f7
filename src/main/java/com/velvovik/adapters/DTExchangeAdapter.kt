/*
 * Routes DT Exchange through one of two SDKs, chosen again on every call by fairBid.isAvailable:
 * FairBid through DtSdkInitializer, or the marketplace through DtExchangeSettings. Initialization,
 * privacy, debug and every slot builder branch on that flag, so both paths must be kept in step.
 * On the marketplace path the adapter is itself the init listener, so completion arrives through
 * onFyberMarketplaceInitialized. Muting always goes to the marketplace settings, whichever path is
 * active.
 */
package com.velvovik.adapters

import ads.AdSize
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.velvovik.adapters.dt.DtAdapterListener
import com.velvovik.adapters.dt.DtBannerAgent
import com.velvovik.adapters.dt.DtBiddingAgent
import com.velvovik.adapters.dt.DtInterstitialAgent
import com.velvovik.adapters.dt.DtRewardedAgent
import com.velvovik.adapters.dt.DtSdkInitializer
import com.velvovik.adapters.dt.SdkInitializer
import com.velvovik.adapters.dtexchange.DtExchangeBannerAd
import com.velvovik.adapters.dtexchange.DtExchangeFullscreenAd
import com.velvovik.adapters.dtexchange.DtExchangeSettings
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.PrivacySettings
import com.velvovik.mediation.bidding.BidderBase

/**
 * Digital Turbine Exchange network: found by NetworkRegistry as "DTExchange". Its settings give
 * "appId" and the spot ids under banner_Id, inter_Id and reward_Id. When the app has started the
 * FairBid SDK, ads go through FairBid (adapters/dt, and the placements are bid for with the price
 * of the loaded ad); otherwise through the DT Exchange marketplace SDK (adapters/dtexchange).
 */
class DTExchangeAdapter : MediationNetwork("DTExchange"), OnFyberMarketplaceInitializedListener {

    /**
     * Both helpers are created with the adapter and kept for its whole lifetime, one for each
     * path.
     */
    private val fairBid: SdkInitializer = DtSdkInitializer()
    private val marketplace: DtAdapterListener = DtExchangeSettings()

    override val requiredVersion: String
        get() = "8.2.5"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = InneractiveAdManager.getVersion()

    override fun prepareSettings(info: NetworkInfo) {
        appID = (info as NetworkData).getParsedSettings().optString("appId")
    }

    override fun initMain() {
        // On the marketplace path the adapter hands itself to DtExchangeSettings, and the adapter
        // also implements the marketplace init listener.
        if (fairBid.isAvailable) fairBid.initialize(this)
        else marketplace.onAdapterAttached(this)
    }

    override fun onFyberMarketplaceInitialized(status: OnFyberMarketplaceInitializedListener.FyberInitStatus?) {
        // Only SUCCESSFULLY counts as success. Any other status, null included, is reported as its
        // text, so a null status gives "null".
        if (status == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY) {
            // On success the adapter is detached from the marketplace settings before completion
            // is reported.
            marketplace.onAdapterDetached(this)
            onInitialized()
        } else {
            onInitialized(status.toString())
        }
    }

    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        if (fairBid.isAvailable) {
            // FairBid receives the new privacy first, and setUserInfo is called with this adapter
            // afterwards.
            fairBid.updatePrivacy(privacy)
            fairBid.setUserInfo(this)
        } else {
            marketplace.onAdLoaded(privacy)
            marketplace.onAdapterDetached(this)
        }
    }

    override fun onDebugModeChanged(enabled: Boolean) {
        if (fairBid.isAvailable) fairBid.setDebugLogging(enabled)
        else marketplace.setDebugMode(enabled)
    }

    override fun onMuteAdSoundsChanged(mute: Boolean) {
        // This call does not branch on fairBid, so the marketplace settings receive every mute
        // change.
        marketplace.setMuted(mute)
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // Only the FairBid path bids, and never for types with bit 8 set. DtBiddingAgent gets the
        // placement, the full type and the info.
        if (!fairBid.isAvailable || adType and 8 == 8) return null
        return DtBiddingAgent(getPlacementId(info, adType, suffix), adType, info)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        val id = getPlacementId(info, 1, size)
        return if (fairBid.isAvailable) DtBannerAgent(id) else DtExchangeBannerAd(id)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        val id = getPlacementId(info, 2)
        // On the marketplace path, interstitial and rewarded share DtExchangeFullscreenAd and
        // differ only in the id, read with type 2 or 4.
        return if (fairBid.isAvailable) DtInterstitialAgent(id) else DtExchangeFullscreenAd(id)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        val id = getPlacementId(info, 4)
        return if (fairBid.isAvailable) DtRewardedAgent(id) else DtExchangeFullscreenAd(id)
    }
}
