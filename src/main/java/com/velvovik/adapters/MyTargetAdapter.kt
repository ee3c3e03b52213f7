/*
 * Plugs myTarget into mediation. prepareSettings reads appId, partnerId and the bidding flag,
 * initMain starts the SDK and reports completion at once, and the builders make banner, native,
 * interstitial or rewarded agents from Int slot ids. When bidding is on, MailRuBidder gets the
 * slot, size, appID and partnerId for every type, native included. Slot ids must parse as Int, or
 * toInt throws NumberFormatException.
 */
package com.velvovik.adapters

import ads.AdSize
import com.velvovik.adapters.mytarget.MailRuBidder
import com.velvovik.adapters.mytarget.MyTargetBannerAdapter
import com.velvovik.adapters.mytarget.MyTargetInterstitialAdapter
import com.velvovik.adapters.mytarget.MyTargetNativeAdapter
import com.velvovik.adapters.mytarget.MyTargetRewardedAdapter
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.KeyNotFoundException
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.my.target.common.MyTargetManager

/**
 * myTarget network: found by NetworkRegistry as "myTarget". Its settings give the numeric slot ids
 * under banner_Id, inter_Id, reward_Id and native_Id; with "bidding": true the slots are bid for
 * through myTarget's OpenRTB endpoint (with "appId" and "partnerId") instead of the waterfall.
 */
class MyTargetAdapter : MediationNetwork("myTarget") {

    /**
     * optInt leaves the value at 0 when partnerId is missing or is not a number.
     */
    private var partnerId = 0
    private var bidding = false

    override val requiredVersion: String
        get() = "5.17.0"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String =
        getConstValue("com.my.target.common.MyTargetVersion", "VERSION")

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        partnerId = settings.optInt("partnerId")
        bidding = settings.optBoolean("bidding")
    }

    override fun initMain() {
        MyTargetManager.initSdk(contextService.context)
        // initSdk takes no callback, so success is reported right after it returns.
        onInitialized()
    }

    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // Only the bidding flag gates this, and no ad type is excluded.
        if (!bidding) return null
        return MailRuBidder(
            adType, info, getPlacementId(info, adType, suffix).toInt(),
            if (adType == 1) suffix ?: AdSize.BANNER else null, appID, partnerId
        )
    }

    /**
     * A banner slot shows native ads when the settings give a native id and no banner id.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): BannerAgent {
        return try {
            // A missing banner id throws KeyNotFoundException and falls back to the native slot. A
            // non-numeric id throws NumberFormatException, which is not caught.
            MyTargetBannerAdapter(getPlacementId(info, 1, size).toInt(), null)
        } catch (e: KeyNotFoundException) {
            MyTargetNativeAdapter(getPlacementId(info, 8).toInt(), null)
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return MyTargetInterstitialAdapter(getPlacementId(info, 2).toInt(), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return MyTargetRewardedAdapter(getPlacementId(info, 4).toInt(), null)
    }
}
