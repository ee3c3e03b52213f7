/*
 * Wraps an Ogury banner view for the mediation's banner code, reporting its size in physical
 * pixels and destroying the view when asked.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.ogury.ed.OguryBannerAdView

/**
 * The banner wrapper of an Ogury banner view: its size is the view's ad size in pixels.
 */
class DisplayableBanner(private val bannerView: OguryBannerAdView) : BannerWrapper {
    private val density: Float
        get() = bannerView.resources.displayMetrics.density

    override fun getRealBannerView(): View = bannerView

    /**
     * Ad size times screen density, truncated toward zero: a width of 320 at density 2.75 gives
     * 880.
     */
    override fun getAdWidth(): Int = (bannerView.adSize.width * density).toInt()

    override fun getAdHeight(): Int = (bannerView.adSize.height * density).toInt()

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        bannerView.destroy()
        return true
    }
}
