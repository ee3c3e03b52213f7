// Stand-in for FairBid's Digital Turbine Exchange (marketplace) adapter, as the test suite names it: its network and icon; its own fetches answer no fill. (Issue 4 writes the full one at this path: keep theirs, with this icon.)
package com.fyber.fairbid.sdk.mediation.adapter.marketplace

import android.content.Context
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.R
import java.util.EnumSet

class MarketplaceAdapter(context: Context, activityProvider: ActivityProvider) : NetworkAdapter(context, activityProvider) {
    override fun getIconResource(): Int = R.drawable.fb_dt_turbine
    override fun getMarketingVersion(): String = "8.3.0"
    override fun getMinimumSupportedVersion(): String = "8.3.0"
    override fun isOnBoard(): Boolean = true
    override fun getNetwork(): Network = Network.FYBERMARKETPLACE
    override fun getPermissions(): List<String> = emptyList()
    override fun getCredentialsInfo(): List<String> = emptyList()
    override fun getActivities(): List<String> = emptyList()
    override fun getAllAdTypeCapabilities(): EnumSet<Constants.AdType> =
        EnumSet.of(Constants.AdType.BANNER, Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED)
    override fun areCredentialsAvailable(): Boolean = true
    override fun onInit() {}
    override fun onStart() {
        adapterStarted.set(true)
    }
    override fun muteAdsOnStart(muted: Boolean) {}
    override fun setGdprConsent(hasConsent: Int) {}

    override fun performNetworkFetch(options: FetchOptions): SettableFuture<DisplayableFetchResult> =
        SettableFuture.create<DisplayableFetchResult>().apply {
            set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, "The marketplace stand-in has no ads of its own")))
        }
}
