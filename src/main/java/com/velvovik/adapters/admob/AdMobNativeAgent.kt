/*
 * Requests an AdMob native ad for one placement and holds the rendered view as a banner.
 * onRequestMainThread builds the options and starts an AdLoader, with AdMobNativeListener handling
 * both the ad and the load events. The loaded ad comes back to onNativeAdLoaded as an
 * AdMobNativeAd, and the view it creates becomes getView. disposeAd passes the wrapper to
 * destroyMainThread, which destroys its content here.
 */
package com.velvovik.adapters.admob

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.nativead.NativeAd2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class AdMobNativeAgent(placementId: String) : BannerAgent(placementId) {

    val listener = AdMobNativeListener(this)

    private var nativeAd: AdMobNativeAd? = null

    private var myView: View? = null

    override fun getView(): View? = myView

    init {
        waitForPayments = true
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AdMobNativeAd) {
            target.destroyContent()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAd)
        nativeAd = null
        myView = null
    }

    override fun onNativeAdLoaded(ad: NativeAd2) {
        // If createNativeAdView returns null, myView becomes null and this.nativeAd keeps its
        // previous value.
        val nativeAd = ad as AdMobNativeAd
        myView = nativeAd.createNativeAdView(this, size)
        if (myView != null) {
            this.nativeAd = nativeAd
        }
    }

    override fun onRequestMainThread() {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setRequestMultipleImages(sizeId == 2)
            .build()
        val request = AdMobHelper.createRequest(this).build()
        // The context comes through the listener's agent, which is this agent.
        AdLoader.Builder(listener.agent.context, placementId)
            .withNativeAdOptions(adOptions)
            .forNativeAd(listener)
            .withAdListener(listener)
            .build().loadAd(request)
    }

}
