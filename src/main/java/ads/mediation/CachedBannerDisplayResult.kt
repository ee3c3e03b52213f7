/*
 * Wraps an IronSource demand-only banner layout for the mediation. Its size comes from the inner
 * banner view's layout params when present, else from the layout's own size.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout

/**
 * The banner wrapper of an IronSource demand-only banner; destroying it destroys the instance's banner.
 */
class CachedBannerDisplayResult(private val bannerLayout: ISDemandOnlyBannerLayout, private val instanceId: String) : BannerWrapper {
    override fun getRealBannerView(): View = bannerLayout

    override fun getAdWidth(): Int = bannerLayout.bannerView?.layoutParams?.width ?: bannerLayout.width

    override fun getAdHeight(): Int = bannerLayout.bannerView?.layoutParams?.height ?: bannerLayout.height

    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        // The banner is destroyed by instance id through the static IronSource call, not through
        // the layout, and true is always returned.
        IronSource.destroyISDemandOnlyBanner(instanceId)
        return true
    }
}
