/*
 * Plugs Pangle into mediation. prepareSettings reads appID and the bidding flag, initMain builds a
 * PAGConfig with that app id and starts the SDK, and the builders create one agent per ad kind
 * from string slot ids. A banner slot uses native ads when only a native id is set. With bidding
 * on, PangleBidding is made for every type, native included.
 */
package com.velvovik.adapters

import ads.AdSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.velvovik.adapters.pangle.PangleBanner
import com.velvovik.adapters.pangle.PangleBidding
import com.velvovik.adapters.pangle.PangleInterstitial
import com.velvovik.adapters.pangle.PangleNative
import com.velvovik.adapters.pangle.PangleRewarded
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.KeyNotFoundException
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase

/**
 * Pangle network: found by NetworkRegistry as "Pangle". Its settings give "appId" and the slot ids
 * under banner_Id, inter_Id, reward_Id and native_Id; with "bidding": true the slots are loaded
 * first and bid with the price Pangle returns.
 */
class PangleAdapter : MediationNetwork("Pangle") {

    private var bidding = false

    override val requiredVersion: String
        get() = "5.5.0.5"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = PAGSdk.getSDKVersion()

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        // Only the app id goes into the config, and the builder's other options keep their
        // defaults.
        val config = PAGConfig.Builder().appId(appID).build()
        PAGSdk.init(contextService.context, config, object : PAGSdk.PAGInitCallback {
            // Both callbacks of the anonymous listener end in onInitialized.
            override fun success() {
                onInitialized()
            }

            override fun fail(code: Int, message: String?) {
                // The failure text joins the code and the message with a space, so code 1 with
                // message "timeout" gives "1 timeout".
                onInitialized("$code $message")
            }
        })
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // The bidding flag alone decides, and no ad type is skipped here.
        if (!bidding) return null
        return PangleBidding(getPlacementId(info, adType, suffix), adType, info)
    }

    /**
     * A banner slot shows native ads when the settings give a native id and no banner id.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return try {
            // A missing banner id throws KeyNotFoundException, which is caught to fall back to the
            // native id read with type 8.
            PangleBanner(getPlacementId(info, 1, size))
        } catch (e: KeyNotFoundException) {
            PangleNative(getPlacementId(info, 8))
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return PangleInterstitial(getPlacementId(info, 2))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return PangleRewarded(getPlacementId(info, 4))
    }
}
