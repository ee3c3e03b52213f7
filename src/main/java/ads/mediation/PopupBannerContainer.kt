/*
 * Shows a banner in a PopupWindow anchored to the activity's root view, and keeps it at the top or
 * bottom of the screen as sizes, orientation and insets change. onBannerExpanded records the
 * banner and activity and reads a notch height; it then either shows an existing popup or marks a
 * show as pending. onBannerClicked builds the popup only while a show is pending, picks a window
 * layout type and calls showPopup. showPopup arms layoutListener, which waits for a positive width
 * before registering for decor layout changes and dismissal and then calling updatePosition.
 * onSizeChange stores a size that layoutListener consumes once, and onLayoutChange repositions the
 * popup on orientation flips.
 */
package ads.mediation

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.internal.InsetCompat
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.PopupWindowCompatLayoutType
import java.util.concurrent.atomic.AtomicBoolean

class PopupBannerContainer(
    private val options: InternalBannerOptions,
    private val screenUtils: ScreenInfo,
    private val bannerController: BannerAdCallback
) : BannerListener2, View.OnLayoutChangeListener, PopupWindow.OnDismissListener, BannerWrapper.OnSizeChangeListener {

    private var popupWindow: PopupWindow? = null
    private var activity: Activity? = null
    private var bannerView: BannerView? = null
    /**
     * Set by onBannerExpanded when no popup exists yet. It is cleared by a completed show and by
     * onBannerLoaded.
     */
    private var showPending: Boolean = false
    /**
     * True when the last reported height was MATCH_PARENT; computeYOffset then uses the whole root
     * height instead of the banner height.
     */
    private var matchParentHeight: Boolean = false
    private var bottomInset = 0
    private var topInset = 0
    private var systemUiFlags = 0
    /**
     * Notch height in pixels, or -1 when no notch is detected. A value of 0 or more changes where
     * the system UI flags are read and turns off clipping in updatePosition.
     */
    private var notchHeight = 0
    /**
     * A positive value is an exact pixel size, MATCH_PARENT means the display size, and anything
     * else falls back to the measured view. layoutListener resets both values to 0 after one use.
     */
    private var requestedWidth = 0
    private var requestedHeight = 0
    /**
     * compareAndSet in onLayoutChange lets only a real orientation flip trigger a reposition.
     */
    private val isLandscape = AtomicBoolean(false)

    /**
     * This listener is one-shot: it removes itself on the first layout with a positive width, so
     * each re-add in showPopup or onSizeChange produces one resize.
     */
    private val layoutListener = object : View.OnLayoutChangeListener {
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
            if (v.width > 0) {
                v.removeOnLayoutChangeListener(this)

                // For example, a requested width of 320 gives 320, MATCH_PARENT (-1) gives the
                // display width, and 0 gives the view's measured width.
                val width = if (requestedWidth > 0) requestedWidth else if (requestedWidth == MATCH_PARENT) Resources.getSystem().displayMetrics.widthPixels else v.width
                val height = if (requestedHeight > 0) requestedHeight else if (requestedHeight == MATCH_PARENT) Resources.getSystem().displayMetrics.heightPixels else v.height
                requestedWidth = 0
                requestedHeight = 0

                val window = activity?.window
                val popupWindow = popupWindow
                if (window != null && popupWindow != null) {
                    // Decor layout changes reach onLayoutChange only from this point, after the
                    // popup has been sized. onDismiss removes this listener.
                    window.decorView.addOnLayoutChangeListener(this@PopupBannerContainer)
                    popupWindow.setOnDismissListener(this@PopupBannerContainer)
                    updatePosition(width, height)
                }
            }
        }
    }

    override fun onBannerLoaded(bannerView: BannerView) {
        showPending = false
        if (isAttached()) {
            popupWindow?.dismiss()
        }
    }

    override fun onBannerClicked(bannerView: BannerView) {
        // Returns unless a show is pending, and also when the banner's i flag is set.
        if (!showPending || bannerView.i.get()) {
            return
        }

        val requestedPopupWindow = popupWindow
        // A popup that is already showing is kept, so repeated calls don't stack windows.
        if (requestedPopupWindow != null && requestedPopupWindow.isShowing) return

        // The popup starts at the ad width with a wrapped height. updatePosition later sets the
        // real size.
        popupWindow = PopupWindow(bannerView, bannerView.adWidth, WRAP_CONTENT)
        bannerView.setOnSizeChangeListener(this)

        popupWindow?.animationStyle = 0

        // If the activity is null, run yields null and reaches the outer throw; the inner throw
        // covers a missing window.
        activity?.run {
            val window = window
                ?: throw IllegalStateException("PopupViewPopupContainer - either activity or window was null")

            // The flags are copied onto the popup's content so it matches the host window's system
            // UI visibility.
            systemUiFlags = if (notchHeight >= 0) {
                window.attributes.systemUiVisibility
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility
            }
            popupWindow?.contentView?.run {
                systemUiVisibility = systemUiFlags
            }

            // A cutout short-edges layout or a detected notch lets the popup overlap the system
            // bars, so the current insets are captured for computeYOffset.
            val showInDisplayCutoutAreaWithShortEdges = InsetCompat.isLayoutInDisplayCutoutShortEdges(window) || NotchDetector.hasNotch(this)

            val layoutType = if (showInDisplayCutoutAreaWithShortEdges) {
                bottomInset = InsetCompat.getBottomInset(getContentRoot())
                topInset = InsetCompat.getTopInset(getContentRoot())
                WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
            } else {
                // Without cutout handling, API 28 and later attach the popup as a dialog, and
                // older versions use a sub panel.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                } else {
                    WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
                }
            }

            PopupWindowCompatLayoutType.setWindowLayoutType(popupWindow, layoutType)
            showPopup(bannerView, showInDisplayCutoutAreaWithShortEdges)
            showPending = false
        } ?: throw IllegalStateException("PopupViewPopupContainer - either activity or window was null")
    }

    override fun onBannerExpanded(bannerView: BannerView, activity: Activity) {
        this.bannerView = bannerView
        this.activity = activity
        isLandscape.set(activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // The notch size is read by reflection from a vendor utility class. Any failure falls back
        // to {0, 0}, which gives a height of 0.
        this.notchHeight = if (NotchDetector.hasNotch(bannerView.context)) {
            val notchSize = kotlin.runCatching {
                val clz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                clz.getMethod("getNotchSize").invoke(clz) as IntArray
            }.getOrNull() ?: intArrayOf(0, 0)
            notchSize[1]
        } else {
            -1
        }

        // An existing popup is shown again at once; otherwise the show waits for onBannerClicked.
        if (popupWindow != null) {
            val window = activity.window
            val showInDisplayCutoutAreaWithShortEdges =
                InsetCompat.isLayoutInDisplayCutoutShortEdges(window) || NotchDetector.hasNotch(activity)
            showPopup(bannerView, showInDisplayCutoutAreaWithShortEdges)
            return
        }
        showPending = true
    }

    /**
     * Moves and resizes a showing popup. The update is skipped when the popup isn't attached, but
     * the offsets are still computed and can throw.
     */
    private fun updatePosition(popupWidth: Int, popupHeight: Int) {
        val view = bannerView
            ?: throw IllegalStateException("PopupViewPopupContainer - Unable to update the PopUpLayout: bannerView was null")

        val yOffset = computeYOffset(view)

        // For a 1080 px screen and a 720 px popup, x is (1080 - 720) / 2 = 180. Widths of 0 or
        // less give 0.
        val xOffset = if (popupWidth > 0) {
            val activity = activity
                ?: throw IllegalStateException("PopupViewPopupContainer - activity was null")

            // The root view width is used, falling back to the default display's metrics when the
            // window or root view is missing.
            val screenWidth = activity.window?.decorView?.rootView?.width ?: run {
                val display = activity.windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            (screenWidth - popupWidth) / 2
        } else {
            0
        }

        if (isAttached()) {
            if (notchHeight >= 0) {
                popupWindow?.isClippingEnabled = false
            }
            popupWindow?.update(getContentRoot(), xOffset, yOffset, popupWidth, popupHeight)
        }
    }

    private fun showPopup(view: BannerView, showInDisplayCutoutAreaWithShortEdges: Boolean) {
        // Centering relies on requestedWidth, which stays 0 until onSizeChange reports a size, so
        // an early show starts at x 0.
        val xOffset = if (requestedWidth > 0) {
            val activity = activity
                ?: throw IllegalStateException("PopupViewPopupContainer - activity was null")

            val screenWidth = activity.window?.decorView?.rootView?.width ?: run {
                val display = activity.windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

            (screenWidth - requestedWidth) / 2
        } else {
            0
        }

        val yOffset = computeYOffset(view)

        popupWindow?.isTouchable = true
        if (showInDisplayCutoutAreaWithShortEdges) {
            popupWindow?.isClippingEnabled = false
        }
        val activity = activity
        // A missing or finishing activity can't host the popup, so the banner is destroyed through
        // the controller instead.
        if (activity == null || activity.isFinishing) {
            Logger.debug("PopupViewPopupContainer - The banner can't be shown as the activity is either finished or being finished right now. We're destroying the banner so we can show it again later and keep the SDK on a 'good' state.")
            bannerController.destroyBanner(view.placementId)
        } else
            popupWindow?.apply {
                // The popup is updated only after showAsDropDown, because PopupWindow ignores
                // updates while it isn't showing.
                showAsDropDown(getContentRoot(), xOffset, yOffset, Gravity.CENTER)
                updatePosition(width, height)
            }

        (popupWindow?.contentView?.parent as? ViewGroup ?: view.rootView as? ViewGroup)?.run {
            // The popup's parent, or else the banner's root, gets the content id and the one-shot
            // layoutListener, which does the final sizing once a width exists.
            id = android.R.id.content
            addOnLayoutChangeListener(layoutListener)
        }
    }

    /**
     * A null activity counts as detached.
     */
    private fun isAttached() = activity?.isFinishing == false && popupWindow != null

    private fun getRootHeight(): Int = activity?.let { activity ->
        activity.window?.decorView?.rootView?.height ?: run {
            val display = activity.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    } ?: throw IllegalStateException("PopupViewPopupContainer - activity was null")

    /**
     * Offsets are negative because the popup drops down below the full-height root view and must
     * be lifted back onto the screen.
     */
    private fun computeYOffset(view: BannerView): Int {
        val rootViewHeight = getRootHeight()
        val activity = activity
            ?: throw IllegalStateException("PopupViewPopupContainer - activity was null")
        val screenWidth = activity.window?.decorView?.rootView?.width ?: run {
            val display = activity.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // the notch offset applies only in portrait and when a notch height is known
        val notchOffset = if (rootViewHeight > screenWidth && notchHeight > 0) {
            notchHeight
        } else {
            0
        }

        // Bottom example: adHeight 0 with dpToPx giving 150, bottomInset 63 and notchOffset 80
        // yields -150 - 63 + 80 = -133. Tablets use 90 dp. Top placement lifts the popup by the
        // whole root height, lowers it by topInset and raises it by the notch offset.
        return if (options.position == Gravity.BOTTOM)
            -(if (matchParentHeight) getRootHeight() else
                (view.adHeight.takeIf { it > 0 } ?: screenUtils.dpToPx(
                    if (screenUtils.isTablet()) 90 else 50
                )).toInt()
                    ) - bottomInset + notchOffset
        else
            -getRootHeight() + topInset - notchOffset
    }

    /**
     * The popup is both shown and updated against this decor root view. This throws if the
     * activity or window is gone.
     */
    private fun getContentRoot(): View = activity?.run {
        window?.decorView?.rootView
            ?: throw IllegalStateException("PopupViewPopupContainer - window was null")
    } ?: throw IllegalStateException("PopupViewPopupContainer - activity was null")

    /**
     * Only the decor listener needs removing here, because layoutListener removes itself.
     */
    override fun onDismiss() {
        activity?.window?.decorView?.run {
            removeOnLayoutChangeListener(this@PopupBannerContainer)
        }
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
        // The popup is repositioned only while it is showing, its width changed and the
        // orientation derived from the new bounds differs from isLandscape.
        if (popupWindow?.isShowing == true) {
            val oldWidth = oldRight - oldLeft
            val newWidth = right - left
            val isDeviceInLandscape = newWidth > bottom - top
            // Going from 1080x2400 to 2400x1080 gives width 2400 > height 1080, so landscape;
            // compareAndSet(false, true) succeeds once, and a later resize in the same orientation
            // fails.
            if (oldWidth != newWidth && isLandscape.compareAndSet(!isDeviceInLandscape, isDeviceInLandscape)) {
                val activity = activity
                val popupWindow = popupWindow

                if (activity != null && popupWindow != null) {
                    // Insets are re-read only when the window uses the cutout short-edges layout;
                    // otherwise the earlier values stay.
                    if (InsetCompat.isLayoutInDisplayCutoutShortEdges(activity.window)) {
                        bottomInset = InsetCompat.getBottomInset(getContentRoot())
                        topInset = InsetCompat.getTopInset(getContentRoot())
                    }
                    updatePosition(popupWindow.width, popupWindow.height)
                } else {
                    throw IllegalStateException("PopupViewPopupContainer - either activity or popUpWindow was null")
                }
            }
        }
    }

    /**
     * Stores the size for layoutListener. While the popup is showing, it reapplies the system UI
     * flags and re-arms layoutListener so the next layout resizes the popup.
     */
    override fun onSizeChange(width: Int, height: Int) {
        requestedWidth = width
        requestedHeight = height
        matchParentHeight = height == MATCH_PARENT

        popupWindow?.apply {
            if (isShowing) {
                contentView.systemUiVisibility = systemUiFlags

                (popupWindow?.contentView?.parent as? ViewGroup ?: bannerView?.rootView as? ViewGroup)?.run {
                    id = android.R.id.content
                    addOnLayoutChangeListener(layoutListener)
                }
            }
        }
    }
}
