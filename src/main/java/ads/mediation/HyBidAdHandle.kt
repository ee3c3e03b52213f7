/*
 * Wraps a HyBid banner view for the banner code, giving its size in physical pixels and destroying
 * the view when asked.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import net.pubnative.lite.sdk.views.HyBidAdView

/**
 * The banner wrapper of a HyBid banner view: its size is the view's ad size in pixels.
 */
class HyBidAdHandle(private val adView: HyBidAdView) : BannerWrapper {
    private val density: Float
        get() = adView.resources.displayMetrics.density

    override fun getRealBannerView(): View = adView

    /**
     * Size times density, truncated: a width of 300 at density 1.5 gives 450.
     */
    override fun getAdWidth(): Int = (adView.adSize.width * density).toInt()

    override fun getAdHeight(): Int = (adView.adSize.height * density).toInt()

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        adView.destroy()
        return true
    }
}
