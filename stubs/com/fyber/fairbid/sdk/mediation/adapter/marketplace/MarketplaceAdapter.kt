// Stand-in for FairBid's DT Exchange (marketplace) adapter: its SDK config (j) builds the auction's marketplace params; a fetch loads the exchange response the auction won (an interstitial / rewarded / banner through MarketplaceCachedInterstitialAd / MarketplaceCachedRewardedAd / MarketplaceCachedBannerAd).
package com.fyber.fairbid.sdk.mediation.adapter.marketplace

import ad.marketplace.MarketplaceParams
import ads.mediation.MarketplaceCachedBannerAd
import ads.mediation.MarketplaceCachedInterstitialAd
import ads.mediation.MarketplaceCachedRewardedAd
import ads.mediation.ParsedAdResponse
import com.fyber.fairbid.common.lifecycle.AdDisplay
import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter
import com.fyber.inneractive.sdk.serverapi.b_2
import marketplacesdk.MarketplaceSdkConfig
import java.util.EnumSet

class MarketplaceAdapter(context: Context, activityProvider: ActivityProvider) : NetworkAdapter(context, activityProvider) {
    /** The marketplace SDK's config. */
    @JvmField
    val j = MarketplaceSdkConfig(MarketplaceParams(b_2()))

    /** The marketplace SDK's request side (holds the exchange answers by spot). */
    @JvmField
    val bridge = ad.marketplace.MarketplaceSdkConfig(j.b)

    override fun getIconResource(): Int = com.fyber.fairbid.sdk.R.drawable.fb_dt_turbine
    override fun getMarketingVersion(): String = com.fyber.inneractive.sdk.external.InneractiveAdManager.getVersion()
    override fun getMinimumSupportedVersion(): String = "8.0.0"
    override fun isOnBoard(): Boolean = true
    override fun getNetwork(): Network = Network.FYBERMARKETPLACE
    override fun getPermissions(): List<String> = emptyList()
    override fun getCredentialsInfo(): List<String> = emptyList()
    override fun getActivities(): List<String> = emptyList()
    override fun getAllAdTypeCapabilities(): EnumSet<Constants.AdType> =
        EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED, Constants.AdType.BANNER)
    override fun areCredentialsAvailable(): Boolean = true
    override fun onInit() {
        com.fyber.inneractive.sdk.util.l_2.a = context.applicationContext
    }
    override fun onStart() {}
    override fun muteAdsOnStart(muted: Boolean) {}
    override fun setGdprConsent(hasConsent: Int) {}

    /** Loads the exchange ad of the auction's answer (options' exchange response); without one there is nothing to load. */
    override fun performNetworkFetch(options: FetchOptions): SettableFuture<DisplayableFetchResult> {
        val result = SettableFuture.create<DisplayableFetchResult>()
        val response = options.exchangeResponse as? ParsedAdResponse
        val markup = response?.json?.optString("markup", "").orEmpty()
        if (options.adType == Constants.AdType.INTERSTITIAL && markup.isNotEmpty()) {
            // The exchange answer is the spot's ad: the interstitial loads it through the marketplace SDK's request.
            val spotId = options.networkInstanceId ?: ""
            bridge.requestHandler[spotId] = markup
            MarketplaceCachedInterstitialAd(activityProvider, spotId, bridge, AdDisplay.newBuilder().build())
                .b(result, response?.json, emptyMap())
            return result
        }
        if (options.adType == Constants.AdType.REWARDED && markup.isNotEmpty()) {
            val spotId = options.networkInstanceId ?: ""
            bridge.requestHandler[spotId] = markup
            MarketplaceCachedRewardedAd(activityProvider, spotId, bridge, AdDisplay.newBuilder().build())
                .b(result, response!!.json, emptyMap())
            return result
        }
        if (options.adType == Constants.AdType.BANNER && markup.isNotEmpty()) {
            MarketplaceCachedBannerAd(activityProvider, BundledNetworkAdapter.UI_THREAD, options.networkInstanceId ?: "", bridge, AdDisplay.newBuilder().build())
                .b(result, response!!.json, emptyMap())
            return result
        }
        result.set(DisplayableFetchResult(FetchFailure.NO_FILL))
        return result
    }
}
