/*
 * Wraps a Unity BannerView for the mediation layer, converting its dp size to pixels on each call
 * through screenInfo.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.unity3d.services.banners.BannerView

/**
 * The banner wrapper of a Unity banner view: its size is the banner size in pixels of this screen.
 */
class UnityBannerWrapper(private val bannerView: BannerView, private val screenInfo: ScreenInfo) : BannerWrapper {
    override fun getRealBannerView(): View = bannerView

    override fun getAdWidth(): Int = screenInfo.dpToPx(bannerView.size.width)

    override fun getAdHeight(): Int = screenInfo.dpToPx(bannerView.size.height)

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        // Destroys the view and reports true; dontQueueImpression has no effect here.
        bannerView.destroy()
        return true
    }
}
