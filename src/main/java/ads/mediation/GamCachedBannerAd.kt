/*
 * Wraps a Google Mobile Ads banner view as a cached ad that reports to one shared display. Showing
 * publishes the view to the display's event stream. Of the lifecycle hooks, only the click and
 * billable-impression hooks affect that display, and the others only log. A show error destroys
 * the view.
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

class GamCachedBannerAd(
    networkInstanceId: String,
    val activity: Activity,
    val options: InternalBannerOptions,
    val sizeProvider: ScreenInfo,
    val executor: ExecutorService,
    val adDisplay: AdDisplay
) : CachedAdBase2<GamCachedBannerAd>() {

    /**
     * Lazy, so the view is built on first access, sized from the activity, screen info and banner
     * options, and then reused for every later access.
     */
    val adView by lazy {
        AdView(activity).apply {
            adSize = AdUtils.getBannerAdSize(activity, sizeProvider, options)
            adUnitId = networkInstanceId
            // The transparent background lets the host layout show through any space around the
            // ad.
            setBackgroundColor(Color.TRANSPARENT)
            layoutDirection = View.LAYOUT_DIRECTION_INHERIT
        }
    }

    override fun show(): AdDisplay {
        Logger.debug("GAMCachedBannerAd - onShow() called")
        // The wrapped view goes out as a display result event, and the same display is returned so
        // callers can follow its other streams.
        DisplayResult(AdMobBannerWrapper(adView)).let {
            adDisplay.displayEventStream.sendEvent(it)
        }
        return adDisplay
    }

    override fun onClick2() {
        Logger.debug("GAMCachedBannerAd - onImpression() triggered")
    }

    override fun onClose() {
        Logger.debug("GAMCachedBannerAd - onClose() triggered")
    }

    override fun onShowError2(loadAdError: AdError) {
        Logger.debug("GAMCachedBannerAd - onShowError() triggered - ${loadAdError.code} - ${loadAdError.message}.")
        // The lazy property keeps this destroyed instance, so a later show would publish the
        // destroyed view rather than a new one.
        adView.destroy()
    }

    override fun onShowStart() {
        Logger.debug("GAMCachedBannerAd - onClick() triggered")
        // Each click pushes true onto the display's click stream.
        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onLoad3(ad: GamCachedBannerAd) {
        Logger.debug("GAMCachedBannerAd - onLoad() triggered")
    }

    override fun onLoadError(loadAdError: AdError) {
        Logger.debug("GAMCachedBannerAd - onFetchError() triggered - ${loadAdError.code} - ${loadAdError.message}.")
    }

    override fun onLoadStart() {
        // Marks the impression billable by completing the display's billable impression listener
        // with true.
        adDisplay.billableImpressionListener.set(true)
    }

    override fun isAvailable(): Boolean {
        // Always reports available, whatever state the view is in.
        return true
    }
}
