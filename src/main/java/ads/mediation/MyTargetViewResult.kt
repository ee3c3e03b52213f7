/*
 * Adapts a myTarget banner view to BannerWrapper, converting its ad size into pixels.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.my.target.ads.MyTargetView

/**
 * The banner wrapper of a myTarget banner view: its size is the view's ad size in pixels.
 */
class MyTargetViewResult(private val view: MyTargetView) : BannerWrapper {
    private val density: Float
        get() = view.resources.displayMetrics.density

    override fun getRealBannerView(): View = view

    /**
     * Ad size units are scaled by density; for example, a 320 by 50 size at density 3 gives 960 by
     * 150 pixels.
     */
    override fun getAdWidth(): Int = (view.adSize.width * density).toInt()

    override fun getAdHeight(): Int = (view.adSize.height * density).toInt()

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        view.destroy()
        return true
    }
}
