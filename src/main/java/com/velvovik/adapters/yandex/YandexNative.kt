/*
 * Loads a Yandex native ad for a banner slot. The request builds a NativeAdRequestConfiguration
 * with images loaded automatically and the SDK targeting applied, then starts a fresh
 * NativeAdLoader with this as its listener. On load, this becomes the ad's event listener, and the
 * remaining work is posted as a CallbackTask on the main handler instead of running inside the
 * callback. The shown view is kept in view, read by getView and cleared on disposeAd through
 * setView.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.adapters.inmobi.CallbackTask
import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.base.AdsThreads
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import cas.SdkSettings

internal class YandexNative(placement: String) : BannerAgent(placement), NativeAdLoadListener, NativeAdEventListener {

    private var view: View? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        setView(null)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val configuration = NativeAdRequestConfiguration.Builder(placementId)
                .setShouldLoadImagesAutomatically(true).apply {
                    SdkSettings.targeting.apply {
                        // Same targeting rules as the banner request: age only when positive,
                        // gender only for 1 or 2, and location only when present.
                        if (age > 0) setAge(age.toString())
                        when (gender) {
                            1 -> setGender("male")
                            2 -> setGender("female")
                        }
                        location?.let {
                            setLocation(it)
                        }
                    }
                }.build()

        val nativeAdLoader = NativeAdLoader(context)
        nativeAdLoader.setNativeAdLoadListener(this)
        nativeAdLoader.loadAd(configuration)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        handleLoadError(error)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // Attached before posting so that impression callbacks reach reportRevenue.
        nativeAd.setNativeAdEventListener(this)

        val context = this.context
        AdsThreads.mainHandler.postDelayed(
            10,
            CallbackTask(nativeAd, context, this, 1)
        )
    }

    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    override fun onImpression(impressionData: ImpressionData?) {
        reportRevenue(impressionData)
    }

    override fun getView(): View? {
        return view
    }

    fun setView(view: View?) {
        this.view = view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
