// Stand-in for a mediated network: canonical name "test"; it fills every fetch except of instances named "nofill".
package com.fyber.fairbid.sdk.mediation.adapter.test

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.mediation.adapter.StandInAd
import java.util.EnumSet

class TestNetworkAdapter(context: Context, activityProvider: ActivityProvider) : NetworkAdapter(context, activityProvider) {
    /** Instance ids fetched so far, in order. */
    val fetched: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    override fun getCanonicalName(): String = NAME
    override fun getMarketingName(): String = "Test network"
    override fun getIconResource(): Int = 0
    override fun getMarketingVersion(): String = "1.0"
    override fun getMinimumSupportedVersion(): String = "1.0"
    override fun isOnBoard(): Boolean = true
    override fun getNetwork(): Network? = null
    override fun getPermissions(): List<String> = emptyList()
    override fun getCredentialsInfo(): List<String> = emptyList()
    override fun getActivities(): List<String> = emptyList()
    override fun getAllAdTypeCapabilities(): EnumSet<Constants.AdType> =
        EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED, Constants.AdType.BANNER)
    override fun areCredentialsAvailable(): Boolean = true
    override fun onInit() {}
    override fun onStart() {}
    override fun muteAdsOnStart(muted: Boolean) {}
    override fun setGdprConsent(hasConsent: Int) {}

    /** Its ads report their metadata (StandInAd), so full-screen shows are snooped. */
    override fun getInterceptor(): Any = this
    override fun isAdTransparencyEnabledFor(adType: Constants.AdType): Boolean = adType != Constants.AdType.BANNER

    override fun performNetworkFetch(options: FetchOptions): SettableFuture<DisplayableFetchResult> {
        val instanceId = options.networkInstanceId ?: ""
        fetched += instanceId
        val result = SettableFuture.create<DisplayableFetchResult>()
        result.set(
            if (instanceId.startsWith("nofill")) DisplayableFetchResult(FetchFailure.NO_FILL)
            else DisplayableFetchResult(StandInAd(options.adType, NAME, instanceId))
        )
        return result
    }

    companion object {
        const val NAME = "test"
    }
}
