/*
 * Lets an implementer write the BannerListener2 callbacks under other names. A loaded banner is
 * routed to removeBanner, and clicks and expansions go to the renamed methods.
 */
package ads.mediation

import android.app.Activity
import com.fyber.fairbid.ads.banner.internal.BannerView

/**
 * A banner host named by its own callbacks; they are the [BannerListener2] callbacks under other names.
 */
interface BannerHost : BannerListener2 {
    fun removeBanner(bannerView: BannerView)

    fun onBannerClicked2(bannerView: BannerView)

    fun onBannerExpanded2(bannerView: BannerView, activity: Activity)

    /**
     * Every banner load calls removeBanner with that view, so implementers get no separate load
     * hook.
     */
    override fun onBannerLoaded(view: BannerView) = removeBanner(view)

    override fun onBannerClicked(view: BannerView) = onBannerClicked2(view)

    override fun onBannerExpanded(view: BannerView, activity: Activity) = onBannerExpanded2(view, activity)
}
