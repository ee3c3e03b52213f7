// Stand-in for a network's shown ad (used by the core stand-in's adapters): a show reports display, impression, click, reward (rewarded) and close, on the main thread, and its metadata (network, instance); an instance named noshow* never displays.
package com.fyber.fairbid.sdk.mediation.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.CachedAd

class StandInAd(val adType: Constants.AdType, val network: String, val instanceId: String) : CachedAd {
    @Volatile
    private var shown = false

    override fun isAvailable(): Boolean = !shown

    override fun show(): AdDisplay {
        shown = true
        val display = AdDisplay.newBuilder().supportsBillableImpressionCallback(true).build()
        if (instanceId.startsWith("noshow")) return display
        display.reportAdMetadataListener.set(Result.success(com.fyber.fairbid.adtransparency.interceptors.MetadataReport().apply {
            values["network"] = network
            values["instance_id"] = instanceId
        }))
        Handler(Looper.getMainLooper()).post {
            display.displayEventStream.sendEvent(if (adType == Constants.AdType.BANNER) DisplayResult(bannerWrapper()) else DisplayResult.SUCCESS)
            display.adDisplayedListener.set(true)
            display.billableImpressionListener.set(true)
            if (adType != Constants.AdType.BANNER) {
                display.clickEventStream.sendEvent(true)
                if (adType == Constants.AdType.REWARDED) display.rewardListener.set(true)
                display.closeListener.set(true)
            }
        }
        return display
    }

    /** A banner's view (a plain 320x50 view) for the banner frame to show. */
    private fun bannerWrapper(): BannerWrapper {
        val view = View(com.fyber.fairbid.internal.e_2.a.contextReference().applicationContext)
        return object : BannerWrapper {
            override fun getRealBannerView(): View = view
            override fun getAdWidth(): Int = 320
            override fun getAdHeight(): Int = 50
        }
    }

    override fun toString(): String = "StandInAd{$network, $instanceId, $adType}"
}
