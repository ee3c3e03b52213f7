/*
 * Holds one Pangle banner of a placement as a cached ad. [bannerAd] must be set, with a view,
 * before the ad is available. Show then attaches an interaction listener that reports impressions
 * and clicks to [display], and sends the display a BannerWrapper around the banner's view.
 */
package ads.mediation

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * One Pangle banner of a placement: its load listener hands it the loaded banner and completes
 * [fetchResult]; show hands the banner's view on and reports its impression and clicks.
 */
class PangleCachedBannerAd(val placementId: String, val display: AdDisplay) : androidx.work.i_2() {
    /**
     * Created empty; nothing in this class completes it.
     */
    val fetchResult: SettableFuture<DisplayableFetchResult> = SettableFuture.create()

    var bannerAd: PAGBannerAd? = null

    override fun isAvailable(): Boolean = bannerAd?.bannerView != null

    override fun show(): AdDisplay {
        Logger.debug("PangleCachedBannerAd - show() called")
        val ad = bannerAd
        val view = ad?.bannerView
        // Without a loaded ad or its view, the display gets NOT_READY and is still returned, so
        // callers always have a stream to read.
        if (ad == null || view == null) {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
            return display
        }
        ad.setAdInteractionListener(object : PAGBannerAdInteractionListener {
            override fun onAdShowed() {
                // The showed callback marks the billable impression; dismissals report nothing.
                display.billableImpressionListener.set(true)
            }

            override fun onAdClicked() {
                display.clickEventStream.sendEvent(true)
            }

            override fun onAdDismissed() {}
        })
        display.displayEventStream.sendEvent(DisplayResult(object : BannerWrapper {
            override fun getRealBannerView(): View = view

            // The layout params size is used when params exist, otherwise the measured size.
            // Destroy destroys the Pangle ad itself, not only its view.
            override fun getAdWidth(): Int = view.layoutParams?.width ?: view.width

            override fun getAdHeight(): Int = view.layoutParams?.height ?: view.height

            override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
                ad.destroy()
                return true
            }
        }))
        return display
    }
}
