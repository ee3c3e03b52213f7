/*
 * Loads a Vungle native ad for a banner slot. requestAd creates a NativeAd for placementId and
 * loads it with this adapter as listener. Load and play errors both go to reportLoadError without
 * checking the placement. A loaded ad is handed on 10 ms later through the main handler in a
 * CallbackRunner. disposeAd passes nativeAdAdapter to destroyMainThread, whose override calls
 * destroyContent, then clears both fields.
 */
package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.base.AdsThreads
import com.vungle.warren.AdConfig
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdListener
import com.vungle.warren.error.VungleException
import app.runner.CallbackRunner

internal class VungleNativeAdAdapter(
    placement: String, private val adMarketId: String?
) : BannerAgent(placement), NativeAdListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    internal var nativeAdAdapter: VungleNativeAdData? = null
    internal var adView: View? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAdAdapter)
        nativeAdAdapter = null
        // Both fields are cleared together, so getView returns null after disposal.
        adView = null
    }

    override fun getView(): View? {
        return adView
    }

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoadError(placement: String?, e: VungleException?) {
        reportLoadError(e)
    }

    override fun onAdPlayError(placement: String?, exception: VungleException?) {
        reportLoadError(exception)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is VungleNativeAdData) {
            target.destroyContent()
        }
    }

    override fun onNativeAdLoaded(loadedAd: NativeAd?) {
        if (loadedAd == null) {
            // A null ad counts as code 3, the same code the Vungle no-fill mapping uses.
            onAdFailedToLoad(3)
            return
        }

        // Handle the loaded ad after a short delay
        AdsThreads.mainHandler.postDelayed(10, CallbackRunner(6, loadedAd, this))
    }

    override fun requestAd() {
        NativeAd(context, placementId).loadAd(
            AdConfig(),
            adMarketId,
            this
        )
    }

}
