/*
 * Adapts a Google AdView to the mediation BannerWrapper interface. It reports the view's size in
 * pixels, taken from the view's AdSize, and destroys the view when asked.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdMobBannerWrapper(val adView: AdView): BannerWrapper {

    override fun isViewAvailable(): Boolean = adView != null

    override fun getRealBannerView(): View = adView

    override fun canRefresh() = true

    override fun onBannerAttachedToView() {
        super.onBannerAttachedToView()
    }

    override fun setSizeChangeListener(listener: BannerWrapper.OnSizeChangeListener) {
        // no-op
    }

    /**
     * When the view has no ad size yet, the height falls back to AdSize.AUTO_HEIGHT instead of a
     * pixel count.
     */
    override fun getAdHeight() = adView.adSize?.getHeightInPixels(adView.context) ?: AdSize.AUTO_HEIGHT

    override fun getAdWidth() = adView.adSize?.getWidthInPixels(adView.context) ?: AdSize.AUTO_HEIGHT

    override fun isUsingFullWidth() = adView.adSize?.isFullWidth ?: false

    /**
     * The force flag is not read: the view is destroyed on every call and true is returned.
     */
    override fun destroyBanner(force: Boolean): Boolean {
        adView.destroy()
        return true
    }

}
