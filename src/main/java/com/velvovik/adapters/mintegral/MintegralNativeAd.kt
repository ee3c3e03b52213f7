/*
 * Loads a Mintegral native ad from a bid token and serves it through the BannerAgent contract.
 * onRequestMainThread asks an MBBidNativeHandler for one ad with video support and keeps the
 * handler in bidHandler. onAdLoaded rejects an empty result and otherwise hands the campaign list
 * and this agent to a delayed task. disposeAd passes the MintegralNativeAdData to
 * destroyMainThread and clears nativeAd and view. onDestroyMainThread calls destroyContent on any
 * MintegralNativeAdData it receives.
 */
package com.velvovik.adapters.mintegral

import android.view.View

import androidx.activity.f0_2

import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.base.AdsThreads
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

internal class MintegralNativeAd(
    private val mbIds: MBridgeIds
) : BannerAgent(mbIds.unitId), NativeListener.NativeAdListener, OnMBMediaViewListener {

    /**
     * disposeAd clears nativeAd and view but leaves bidHandler set.
     */
    internal var nativeAd: MintegralNativeAdData? = null
    internal var bidHandler: MBBidNativeHandler? = null
    internal var view: View? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAd)
        nativeAd = null
        view = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MintegralNativeAdData) {
            target.destroyContent()
        }
    }

    override fun getView(): View? = view

    override fun onRequestMainThread() {
        val properties = MBBidNativeHandler.getNativeProperties(mbIds.placementId, mbIds.unitId)
        // ad_num limits each load to one campaign, and videoSupport allows video creatives.
        properties.put("ad_num", 1)
        properties.put("videoSupport", true)

        // The handler is built with the application context, not the agent's context.
        val bidHandler = MBBidNativeHandler(properties, context.applicationContext)
        bidHandler.setAdListener(this)
        bidHandler.bidLoad(mbIds.bidToken)
        this.bidHandler = bidHandler
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {}

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {}

    override fun onAdLoadError(message: String?) {
        val info = f0_2.i(message)
        onAdFailedToLoad(info.message, info.code)
    }

    override fun onAdLoaded(nativeAdList: MutableList<Campaign>?, type: Int) {
        // A null or empty list is reported as a load failure with code 3, and nothing is posted.
        if (nativeAdList.isNullOrEmpty()) {
            onAdFailedToLoad(3)
            return
        }
        // The list and this agent go into a runnable posted through AdsThreads.postDelayedTask
        // with 10 as its delay.
        val runnable = com.applovin.exoplayer2.b.f0_2(6, nativeAdList, this)
        AdsThreads.postDelayedTask(10, runnable)
    }

    /**
     * The remaining media, frame and redirection callbacks are ignored.
     */
    override fun onAdFramesLoaded(p0: MutableList<Frame>?) {}

    override fun onEnterFullscreen() {}

    override fun onExitFullscreen() {}

    override fun onStartRedirection(campaign: Campaign?, url: String?) {}

    override fun onVideoAdClicked(campaign: Campaign?) {}

    override fun onVideoStart() {}

    companion object {
        const val defaultFlags = 0
    }
}
