/*
 * Overlays a banner on the activity's content at a gravity taken from the options, and attaches it
 * again whenever the window's width changes. onBannerExpanded stores the banner and the activity,
 * registers this object as a layout listener on the decor view and adds the banner with
 * addContentView. onLayoutChange sees a width change, unregisters, detaches the banner and runs
 * onBannerExpanded again. onBannerLoaded detaches the banner from any parent and unregisters the
 * listener.
 */
package ads.mediation

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewManager
import android.widget.FrameLayout

import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.internal.InsetCompat
import com.fyber.fairbid.internal.Logger

import java.lang.ref.WeakReference

/**
 * Shows a BannerView on top of the activity content using addContentView() and
 * adds it again when the width of the window changes.
 */
internal class BannerContainer(private val options: InternalBannerOptions) : BannerListener2, View.OnLayoutChangeListener {

    /**
     * Held weakly so the container does not keep the activity reachable; null until the first
     * onBannerExpanded call.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var bannerView: BannerView? = null

    override fun onBannerClicked(bannerView: BannerView) {
        // Not applicable
    }

    override fun onBannerLoaded(bannerView: BannerView) {
        // A banner with no parent is left alone, and the layout listener then stays registered.
        bannerView.parent?.let {
            (it as ViewManager).removeView(bannerView)
            activityRef?.get()?.window?.decorView?.removeOnLayoutChangeListener(this)
        }
    }

    override fun onBannerExpanded(bannerView: BannerView, activity: Activity) {

        this.bannerView = bannerView
        activityRef = WeakReference(activity)

        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // Horizontal centering is combined with the configured position, so Gravity.TOP gives
            // a top-centered banner.
            gravity = (Gravity.CENTER_HORIZONTAL or options.position)
        }
        // A top margin is used only for a top banner in a window that lays out into short-edge
        // cutouts, so the banner sits below the cutout.
        val shouldPositionBelowCutout =
            InsetCompat.isLayoutInDisplayCutoutShortEdges(activity.window) && options.position == Gravity.TOP

        // Each call registers the listener once, and onLayoutChange unregisters it before calling
        // back in, so re-attaching does not stack listeners.
        activity.window.decorView.addOnLayoutChangeListener(this)

        if (shouldPositionBelowCutout) {
            val rootView = activity.window.decorView.rootView
            params.setMargins(0, InsetCompat.getTopInset(rootView), 0, 0)
        }

        // addContentView needs a banner with no parent, which is why the re-attach path detaches
        // it first.
        activity.addContentView(bannerView, params)
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only width is compared: going from 1080 to 2340 pixels wide re-attaches the banner,
        // while a height-only change does nothing.
        if (((oldRight - oldLeft) != (right - left))) {

            bannerView?.let {
                activityRef?.get()?.window?.decorView?.removeOnLayoutChangeListener(this)
                (it.parent as ViewGroup).removeView(it)
                // If the activity has been collected, the banner stays detached and only an error
                // is logged.
                activityRef?.get()?.let { activity ->
                    onBannerExpanded(it, activity)
                } ?: Logger.error("DirectPopupContainer - The activity reference is null, unable to update the banner")
            }
        }
    }
}
