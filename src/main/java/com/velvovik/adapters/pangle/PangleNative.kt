/*
 * Loads a Pangle native ad and builds its view in a delayed task, exposing it as a banner-style
 * view. When ErrorLogger.acceptLoadedAd approves the result, onAdLoaded schedules the build
 * through AdsThreads. The task wraps the held ad in PangleNativeAdData and stores the created
 * view, which getView returns. Until that task runs, getView returns null.
 */
package com.velvovik.adapters.pangle

import adutils.ErrorLogger
import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.base.AdsThreads

internal class PangleNative(slotId: String) : BannerAgent(slotId),
    PAGNativeAdLoadListener, PAGNativeAdInteractionListener, PangleAdHolder {

    private var view: View? = null

    override var ad: PangleAd? = null
        set(value) {
            field = value
        }

    override fun disposeAd() {
        super.disposeAd()

        // Clears the built view along with the ad, so getView stops returning it.
        view = null
        ad = null
    }

    override fun getView(): View? {
        return view
    }

    override fun onAdLoaded(ad: PAGNativeAd?) {
        if (ErrorLogger.acceptLoadedAd(this, ad)) {
            // Builds the ad view after a short delay
            AdsThreads.postDelayedTask(10, Runnable {
                // The view is laid out from the ad's assets; building it reports the load or the
                // failure.
                val nativeAd = this.ad as? PAGNativeAd
                    ?: return@Runnable onAdFailedToLoad("Loaded ad is not native", 0)
                view = PangleNativeAdData(nativeAd, this).createNativeAdView(this, size)
            })
        }
    }

    override fun onAdDismissed() {}

    override fun onAdShowed() {}

    override fun onError(code: Int, message: String?) {
        ErrorLogger.reportError(this, code, message)
    }

    override fun requestAd() {
        PAGNativeAd.loadAd(
            placementId, PAGNativeRequest(), this
        )
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
