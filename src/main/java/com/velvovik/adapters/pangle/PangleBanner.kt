/*
 * Loads a Pangle banner sized from the agent's size id and hands its view to the mediation layer.
 * requestAd calls PAGBannerAd.loadAd with this object as listener. When ErrorLogger.acceptLoadedAd
 * approves the result, onAdLoaded attaches itself for interaction events and reports success,
 * while onError forwards failures. Disposal passes the held ad to the main-thread destroy path,
 * where onDestroyMainThread destroys it.
 */
package com.velvovik.adapters.pangle

import adutils.ErrorLogger
import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.velvovik.mediation.BannerAgent

internal class PangleBanner(slotId: String) : BannerAgent(slotId),
    PAGBannerAdLoadListener, PAGBannerAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null
        set(value) {
            field = value
        }

    override fun disposeAd() {
        super.disposeAd()
        // Must run before ad is cleared, otherwise no ad reaches onDestroyMainThread.
        destroyMainThread(ad)
        ad = null
    }

    override fun getView(): View? {
        // Returns null when nothing is held or the held ad is not a banner.
        val banner = ad as? PAGBannerAd ?: return null
        return banner.bannerView
    }

    override fun onAdLoaded(banner: PAGBannerAd?) {
        if (ErrorLogger.acceptLoadedAd(this, banner)) {
            banner?.setAdInteractionListener(this)
            onAdLoaded()
        }
    }

    override fun onAdDismissed() {}

    override fun onAdShowed() {}

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is PAGBannerAd) {
            target.destroy()
        }
    }

    override fun onError(code: Int, message: String?) {
        ErrorLogger.reportError(this, code, message)
    }

    override fun requestAd() {
        // Size id 1 gives 728x90 and 2 gives 300x250; any other value falls back to 320x50.
        val size = when (sizeId) {
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }

        val request = PAGBannerRequest(size)

        PAGBannerAd.loadAd(
            placementId, request, this
        )
    }

}
