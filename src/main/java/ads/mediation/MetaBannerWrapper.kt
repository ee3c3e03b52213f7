/*
 * Adapts a Meta AdView to BannerWrapper, reporting the full screen width and a height in pixels.
 */
package ads.mediation

import android.view.View
import com.facebook.ads.AdView
import com.fyber.fairbid.common.banner.BannerWrapper

/**
 * The banner wrapper of a Meta banner view: the full width, at the view's ad size height.
 */
class MetaBannerWrapper(private val adView: AdView) : BannerWrapper {
    override fun getRealBannerView(): View = adView

    override fun getAdWidth(): Int = adView.resources.displayMetrics.widthPixels

    /**
     * The ad size height is scaled by screen density into pixels; for example, 50 at density 2.0
     * gives 100.
     */
    override fun getAdHeight(): Int = (adView.adSize.height * adView.resources.displayMetrics.density).toInt()

    override fun isUsingFullWidth(): Boolean = true

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        adView.destroy()
        return true
    }
}
