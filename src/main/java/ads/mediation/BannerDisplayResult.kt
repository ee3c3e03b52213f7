/*
 * Wraps an InMobi banner and its frame for the mediation. The frame is the view shown, its layout
 * size takes priority over the banner's measured size, and destroying tears down both.
 */
package ads.mediation

import android.view.View
import android.widget.FrameLayout
import com.fyber.fairbid.common.banner.BannerWrapper
import com.inmobi.ads.InMobiBanner

/**
 * The banner wrapper of an InMobi banner shown in its frame.
 */
class BannerDisplayResult(private val banner: InMobiBanner, private val bannerFrame: FrameLayout) : BannerWrapper {
    override fun getRealBannerView(): View = bannerFrame

    /**
     * A frame without layout params falls back to the banner's current width, which is 0 before
     * layout.
     */
    override fun getAdWidth(): Int = bannerFrame.layoutParams?.width ?: banner.width

    override fun getAdHeight(): Int = bannerFrame.layoutParams?.height ?: banner.height

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        banner.destroy()
        // Views are cleared after the banner is destroyed, and true is returned either way.
        bannerFrame.removeAllViews()
        return true
    }
}
