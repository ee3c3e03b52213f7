/*
 * Wraps a HyprMX banner view for the mediation. It gives the banner's size in pixels by scaling
 * the ad size by the screen density.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.hyprmx.android.sdk.banner.HyprMXBannerView

/**
 * The banner wrapper of a HyprMX banner view: its size is the banner size in pixels.
 */
class BannerViewHolder(private val bannerView: HyprMXBannerView) : BannerWrapper {
    private val density: Float
        get() = bannerView.resources.displayMetrics.density

    override fun getRealBannerView(): View = bannerView

    /**
     * Example: a 320-wide ad at density 2.0 gives 640; toInt drops any fraction.
     */
    override fun getAdWidth(): Int = (bannerView.adSize.width * density).toInt()

    override fun getAdHeight(): Int = (bannerView.adSize.height * density).toInt()

    /**
     * Always reports true once the view is destroyed.
     */
    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        bannerView.destroy()
        return true
    }
}
