/*
 * Loads a myTarget native ad and presents it through the BannerAgent as a ready-made view. A
 * main-thread request creates the NativeAd for the slot, sets its ad-choices placement and cache
 * policy, and loads it either from a bid id or plainly. When the load callback arrives for the
 * current ad, a delayed task wraps its banner in MyTargetNativeAd and builds the view that getView
 * returns. Callbacks from any ad other than the current one are ignored, and on disposal
 * onDestroyMainThread destroys the wrapped content.
 */
package com.velvovik.adapters.mytarget

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.yandex.mobile.ads.nativeads.NativeAdException

internal class MyTargetNativeAdapter(
    private val slotId: Int,
    adRequest: AdRequestParams?
) : BannerAgent(slotId.toString()), NativeAd.NativeAdListener {

    private val adRequest = adRequest

    private var nativeBanner: MyTargetNativeAd? = null
    private var adView: View? = null
    private var nativeAd: NativeAd? = null

    override fun getView(): View? {
        return adView
    }

    override fun onRequestMainThread() {
        val context = context
        val ad = NativeAd(slotId, context)
        ad.setListener(this)
        ad.setAdChoicesPlacement(5)
        // A sizeId of 2 gets cache policy 0, the same value as NO_CACHE_POLICY, and every other
        // size gets 1.
        ad.setCachePolicy(if (sizeId == 2) 0 else 1)
        nativeAd = ad
        val bidID = adRequest?.getBidId()
        if (bidID != null) {
            nativeAd?.loadFromBid(bidID)
            return
        }
        nativeAd?.load()
    }

    @Throws(NativeAdException::class)
    override fun resume() {
        super.resume()
        adRequest?.apply {
            val response = responseEventJson
            if (response != null) {
                responseEventJson = null
                BidderBase.sendEvent(response, null)
            }
        }
    }

    override fun onLoad(banner: NativePromoBanner?, ad: NativeAd?) {
        // Callbacks from an ad that a newer request has replaced are dropped, so only the latest
        // ad is turned into a view.
        if (ad != nativeAd) return
        AdsThreads.postDelayedTask(10, Runnable {
            // The view is built from the ad's banner for the current size; the data is kept only
            // when a view could be made.
            val loaded = nativeAd ?: return@Runnable
            // If the ad was cleared before the task runs, the task stops; if the ad has no banner,
            // a load failure with code 3 is reported instead.
            val data = MyTargetNativeAd(loaded, loaded.banner ?: return@Runnable onAdFailedToLoad(3), context)
            adView = data.createNativeAdView(this, size)
            // When createNativeAdView returns null, adView stays null and nativeBanner keeps its
            // earlier value.
            if (adView != null) nativeBanner = data
        })
    }

    override fun onNoAd(reason: String?, ad: NativeAd?) {
        // A no-ad callback for a stale ad is ignored.
        if (ad == nativeAd) {
            onAdFailedToLoad(reason, 3)
        }
    }

    override fun onShow(ad: NativeAd?) {
    }

    override fun onClick(ad: NativeAd?) {
        onAdClicked()
    }

    override fun onVideoPlay(ad: NativeAd?) {
    }

    override fun onVideoPause(ad: NativeAd?) {
    }

    override fun onVideoComplete(ad: NativeAd?) {
    }

    override fun disposeAd() {
        super.disposeAd()
        // Only the wrapper goes to destroyMainThread, and onDestroyMainThread below unregisters
        // its views through destroyContent.
        destroyMainThread(nativeBanner)
        nativeBanner = null
        adView = null
        nativeAd = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MyTargetNativeAd) {
            target.destroyContent()
        }
    }

    companion object {
        const val NO_CACHE_POLICY = 0
    }

}
