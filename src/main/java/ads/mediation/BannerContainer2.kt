package ads.mediation

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import com.fyber.fairbid.ads.banner.internal.BannerView

/**
 * Banner host that places banners inside a caller-supplied ViewGroup.
 */
class BannerContainer2(
    val container: ViewGroup
) : BannerHost {

    /**
     * Removes the banner view from its parent, if it has one.
     */
    override fun removeBanner(bannerView: BannerView) {
        (bannerView.parent as? ViewManager)?.run {
            // Only a parent that implements ViewManager is handled; a detached view is left alone.
            removeView(bannerView)
        }
    }

    /**
     * Clicks need no handling in this host.
     */
    override fun onBannerClicked2(bannerView: BannerView) {
    }

    /**
     * Adds the banner view to the ViewGroup, filling it and centered horizontally.
     */
    override fun onBannerExpanded2(
        bannerView: BannerView,
        activity: Activity
    ) {
        val layoutSize = FrameLayout.LayoutParams.MATCH_PARENT

        // MATCH_PARENT for both sides makes the banner fill the container; the activity argument
        // is not used.
        container.addView(bannerView, FrameLayout.LayoutParams(layoutSize, layoutSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
    }
}
