/*
 * Shows a Yandex inline banner. Each request tears down any previous BannerAdView, builds a new
 * one at the agent's size with the SDK targeting applied, and loads it. The view is held in
 * bannerView so that getView can return it and disposeAd or a failed load can destroy it through
 * destroyMainThread. The onDestroyMainThread override detaches the listener before destroying the
 * view.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import cas.SdkSettings

internal class YandexBanner(placementId: String) : BannerAgent(placementId), BannerAdEventListener {

    init {
        waitForPayments = true
    }

    private var bannerView: BannerAdView? = null

    override fun disposeAd() {
        super.disposeAd()

        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? {
        return bannerView
    }

    override fun onRequestMainThread() {
        // A leftover view from an earlier request is detached and destroyed here; errors are only
        // logged, so the new request still goes ahead.
        bannerView?.let {
            try {
                it.setBannerAdEventListener(null)
                it.destroy()
            } catch (e: Throwable) {
                warning("Destroy view: $e")
            }
        }
        bannerView = null

        val context = this.context
        BannerAdView(context).apply {
            visibility = View.VISIBLE
            // Reading visibility back after setting it catches a view that refuses to become
            // visible, and the request then throws instead of loading.
            if (visibility != View.VISIBLE) {
                throw Error("Ad blocked by OS")
            }
            // Stored before loadAd so that a failure callback can already find and destroy it.
            bannerView = this

            setAdUnitId(placementId)
            setAdSize(BannerAdSize.inlineSize(context, size.width, size.height))
            setBannerAdEventListener(this@YandexBanner)
            layoutParams = createAdaptiveLayout()

            val builder = AdRequest.Builder()
            SdkSettings.targeting.apply {
                // Age is sent only when positive and gender only for 1 or 2; any other gender
                // value leaves it unset.
                if (age > 0) builder.setAge(age.toString())
                when (gender) {
                    1 -> builder.setGender("male")
                    2 -> builder.setGender("female")
                }
                location?.let {
                    builder.setLocation(it)
                }
            }
            builder.setParameters(createParameters)

            val adRequest = builder.build()
            loadAd(adRequest)
        }
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerAdView) {
            target.setBannerAdEventListener(null)
            target.destroy()
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        destroyMainThread(bannerView)
        bannerView = null
        handleLoadError(error)
    }

    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    override fun onImpression(data: ImpressionData?) {
        reportRevenue(data)
    }
}
