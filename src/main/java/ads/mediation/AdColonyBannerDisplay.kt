/*
 * Wraps an AdColony banner view and reports its size in pixels through ScreenInfo.
 */
package ads.mediation

import android.view.View
import com.adcolony.sdk.AdColonyAdView
import com.fyber.fairbid.common.banner.BannerWrapper

/**
 * The banner wrapper of an AdColony banner view: a leaderboard on tablets, else a 320x50 banner.
 */
class AdColonyBannerDisplay(private val view: AdColonyAdView, private val sizeProvider: ScreenInfo) : BannerWrapper {
    override fun getRealBannerView(): View = view

    /**
     * A phone gets 320 dp and a tablet 728 dp, both converted by dpToPx.
     */
    override fun getAdWidth(): Int = sizeProvider.dpToPx(if (sizeProvider.isTablet()) 728 else 320)

    override fun getAdHeight(): Int = sizeProvider.dpToPx(if (sizeProvider.isTablet()) 90 else 50)

    /**
     * Destroys the view whatever dontQueueImpression holds, and always reports success.
     */
    override fun destroyBanner(dontQueueImpression: Boolean): Boolean {
        view.destroy()
        return true
    }
}
