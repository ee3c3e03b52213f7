/*
 * Adapts a Mintegral banner view to BannerWrapper, taking its size from the view and releasing the
 * view on destroy.
 */
package ads.mediation

import android.app.Activity
import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.internal.ActivityProvider
import com.mbridge.msdk.out.MBBannerView

/**
 * The banner wrapper of a Mintegral banner view shown in [activity]; its size is the view's.
 */
class MintegralBannerDisplay(
    private val banner: MBBannerView,
    private val activityProvider: ActivityProvider,
    private val activity: Activity
) : BannerWrapper {
    override fun getRealBannerView(): View = banner

    /**
     * Layout params win whenever they exist, even when their width is a constant such as
     * MATCH_PARENT (-1); the measured width is used only when there are no params.
     */
    override fun getAdWidth(): Int = banner.layoutParams?.width ?: banner.width

    override fun getAdHeight(): Int = banner.layoutParams?.height ?: banner.height

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        banner.release()
        return true
    }
}
