/*
 * Wraps an AdMob banner view as a cached ad. The view is built on first access, sized from the
 * activity, screen info and banner options, and show() wraps it in AdViewBannerWrapper and sends
 * it through the shared AdDisplay's display event stream. Load start marks the impression as
 * billable and clicks are forwarded as click events. A show error destroys the view, while the
 * fetch error, load, close and impression callbacks only log.
 */
package ads.mediation

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import java.util.concurrent.ExecutorService

/**
 * Banner ad backed by a lazily created AdMob [AdView].
 */
class AdMobCachedBannerAd(networkInstanceId: String,
                          private val activity: Activity,
                          private val bannerOptions: InternalBannerOptions,
                          private val screenInfo: ScreenInfo,
                          private val executorService: ExecutorService,
                          private val adDisplay: AdDisplay) :
        ads.mediation.CachedAd<AdMobCachedBannerAd>() {

    /**
     * Created on first access and then reused; the transparent background and inherited layout
     * direction let the host container's look and direction show through.
     */
    val adView: AdView by lazy {
        AdView(activity).apply {
            setAdSize(AdUtils.getBannerAdSize(activity, screenInfo, bannerOptions))
            adUnitId = networkInstanceId
            setBackgroundColor(Color.TRANSPARENT)
            layoutDirection = View.LAYOUT_DIRECTION_INHERIT
        }
    }


    override fun onLoadStart() {
        // Flags the impression as billable at load start, before any fill result is known.
        adDisplay.billableImpressionListener.set(true)
    }

    override fun onFetchError(error: AdError) {
        Logger.debug("AdMobCachedBannerAd - onFetchError() triggered - " +
                "${error.code} - ${error.message}.")
    }

    override fun onLoad(ad: AdMobCachedBannerAd) {
        Logger.debug("AdMobCachedBannerAd - onLoad() triggered")
    }

    override fun onClick() {
        Logger.debug("AdMobCachedBannerAd - onClick() triggered")
        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onShowError(error: AdError) {
        Logger.debug("AdMobCachedBannerAd - onShowError() triggered - " +
                "${error.code} - ${error.message}.")
        // Releases the view once showing has failed.
        adView.destroy()
    }

    override fun onClose() {
        Logger.debug("AdMobCachedBannerAd - onClose() triggered")
    }

    override fun onImpression() {
        Logger.debug("AdMobCachedBannerAd - onImpression() triggered")
    }

    override fun show(): AdDisplay {
        Logger.debug("AdMobCachedBannerAd - onShow() called")
        val loadResult = DisplayResult(AdViewBannerWrapper(adView))
        adDisplay.displayEventStream.sendEvent(loadResult)
        return adDisplay
    }

    override fun isAvailable(): Boolean {
        return true
    }

}
