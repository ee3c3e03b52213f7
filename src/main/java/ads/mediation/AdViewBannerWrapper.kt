/*
 * Adapts an AdMob AdView to the banner wrapper interface, reporting its pixel size from the view's
 * ad size and destroying the view on request.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.google.android.gms.ads.AdView

class AdViewBannerWrapper(private val banner: AdView) : BannerWrapper {
    // -2 is reported while the ad size is not known
    override fun getAdWidth(): Int = banner.adSize?.getWidthInPixels(banner.context)
            ?: -2

    override fun getAdHeight(): Int = banner.adSize?.getHeightInPixels(banner.context)
            ?: -2

    override fun getRealBannerView(): View? {
        return banner
    }

    /**
     * Destroys the view and always reports success by returning true.
     */
    override fun destroyBanner(isCallback: Boolean) = true.also { banner.destroy() }

    override fun isViewAvailable(): Boolean = banner != null

    override fun setSizeChangeListener(listener: BannerWrapper.OnSizeChangeListener?) {
        // Intentionally left blank
    }

    override fun canRefresh() = true

    /**
     * Treated as not full width while no ad size is set.
     */
    override fun isUsingFullWidth(): Boolean = banner.adSize?.isFullWidth ?: false

}
