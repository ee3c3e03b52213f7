/*
 * Plugs Mintegral into mediation as a bidding-only network. No waterfall builders are overridden,
 * so every slot goes through initBidding. prepareSettings fills appID and appKey, which initMain
 * passes to the SDK through its configuration map. Each bid then pairs a unit id with a placement
 * id in MBridgeIds.
 */
package com.velvovik.adapters

import ads.AdSize
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBConfiguration
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase

/**
 * Mintegral network: found by NetworkRegistry as "Mintegral". Its ads load only with a bid token,
 * so it takes part in the bidding only. Its settings give "appId", "appKey", the unit ids under
 * banner_Id, banner_native_Id, inter_Id and reward_Id, and the placement ids under the same keys
 * with "Placement" for "Id" (banner_Placement, ...).
 */
class MintegralAdapter : MediationNetwork("Mintegral") {

    private var appKey = ""

    override val requiredVersion: String
        get() = "16.5.31"

    override val adapterVersion: String
        get() = requiredVersion

    override fun getVersionAndVerify(): String = MBConfiguration.SDK_VERSION

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as NetworkData).getParsedSettings()
        appID = settings.optString("appId")
        appKey = settings.optString("appKey")
    }

    override fun initMain() {
        val sdk: MBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        // Both callbacks end in onInitialized, and a failure without a message reports "Init
        // failed".
        sdk.init(sdk.getMBConfigurationMap(appID, appKey), contextService.context, object : SDKInitStatusListener {
            override fun onInitSuccess() {
                onInitialized()
            }

            override fun onInitFail(errorMsg: String?) {
                onInitialized(errorMsg ?: "Init failed")
            }
        })
    }

    /**
     * A banner slot bids for a banner of its size and, with type 9, for a native ad.
     */
    override fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize?): BidderBase? {
        // If a slot has no unit id, or reading it throws any exception, the method returns null
        // and the slot takes no part in bidding.
        val unitId = try {
            getPlacementId(info, adType, suffix)
        } catch (e: Exception) {
            return null
        }
        // The key is built the same way as the unit id key but with "Placement", for example
        // inter_Placement for type 2.
        val key = NetworkInfo.NetworkInfoDefaults.describe(info, "Placement", adType, suffix)
        // A null key or a missing setting leaves the placement id empty.
        val placementId = key?.let { (info as NetworkData).getParsedSettings().optString(it) } ?: ""
        val bannerSize = if (adType == 1 && suffix != null) {
            // Only banners with a known size get a BannerSize, built as a developer-set size from
            // the suffix's width and height.
            BannerSize(BannerSize.DEV_SET_TYPE, suffix.width, suffix.height)
        } else null
        // adType and 7 drops the native bit. 9 becomes 1, so a native banner slot bids as type 1,
        // while 1, 2 and 4 pass unchanged.
        return MintegralBidAd(adType and 7, info, MBridgeIds(placementId, unitId), bannerSize)
    }
}
