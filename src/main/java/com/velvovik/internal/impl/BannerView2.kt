/*
 * Hosts one banner ad at a time and drives its loading and timed refresh. requestLoad posts
 * manager task 11 to the background thread, startLoad hooks this view to new content and posts a
 * ShowBannerTask, and BannerUpdateTask on the main thread releases old content, reports a failure
 * or calls onBannerReady. onBannerReady makes the content current and calls refreshView, which
 * attaches the agent's view and posts RefreshCheckTask to count refreshCountdown down to the next
 * scheduleLoad. The loading and loadingFlag fields and currentContent are shared by all these
 * paths.
 */
package com.velvovik.internal.impl

import util.ErrorLogger
import androidx.activity.SwitchRunnable as e_2
import com.velvovik.internal.ViewUtils
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.lastpagead.LastPageAgent
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.HandlerRunnable
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import ads.AdError
import ads.AdImpression
import ads.AdListener
import ads.AdSize as AdSize2
import ads.AdType
import ads.AdsManager
import ads.BannerCallback
import cas.SdkSettings
import tasks.ShowBannerTask

internal open class BannerView2(
    context: Context, manager: AdsManager?
) : ViewGroup(context, null, 0), MediationListener, BannerCallback {

    /**
     * Holds the view only weakly, so a pending tick does not keep a detached banner alive; the
     * task then returns false.
     */
    private val refreshCallback = RefreshCheckTask(WeakReference(this))
    private var managerRef: AdsManagerImpl? = null
    private var refreshTask: HandlerRunnable? = null
    /**
     * Ticks left before the next load; -1 means no countdown, which makes refreshView load at once
     * instead of starting the timer.
     */
    var refreshCountdown = -1
    /**
     * True from requestLoad until onBannerReady, notifyLoadFailed or onUnitFailed; scheduleLoad
     * drops calls while it is set.
     */
    var loading = false
    var pendingRefresh = false
    private var windowVisible = true
    /**
     * Set by startLoad and cleared in onBannerReady, so isAdPresent reports true while a show is
     * in flight.
     */
    private val loadingFlag = AtomicBoolean(false)
    var currentContent: HiddenContent? = null
    private var adSize: AdSize2? = null
    /**
     * A negative loadingMode counts as 2, so autoload is off only for mode 5: -1 gives true, 5
     * gives false.
     */
    open var autoloadEnabled: Boolean
        = (if (SdkSettings.state.loadingMode < 0) 2 else SdkSettings.state.loadingMode) != 5
    private var refreshIntervalSeconds = -1
    open var refreshInterval: Int
        get() {
            val value = refreshIntervalSeconds
            // Own value first, then the global bannerRefreshInterval, then 30; a stored 0 is
            // returned as 0 and turns refresh off.
            return when {
                value >= 0 -> value
                SdkSettings.state.bannerRefreshInterval >= 0 -> SdkSettings.state.bannerRefreshInterval
                else -> 30
            }
        }
        set(newInterval) {
            // Values under 6 are stored as 0 (5 becomes 0, 45 stays 45); only an exact 0 cancels
            // the timer, and other inputs reset the countdown.
            val interval =
                if (newInterval < 6) 0
                else newInterval

            refreshIntervalSeconds = interval
            if (newInterval == 0) {
                refreshTask?.cancel()
                refreshTask = null
            } else {
                refreshCountdown = interval
            }
        }

    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            requestLayout()
        }

    open var adListener: AdListener?
        get() {
            return null
        }
        set(value) {
        }
    open var size: AdSize2
        get() = adSize ?: AdSize2.DEFAULT
        set(newSize) {
            // A new size drops the current ad with code 1001, since refreshView rejects an agent
            // of another size; an unchanged size loads only when nothing is present.
            val sizeChanged = size != newSize
            adSize = newSize

            if (sizeChanged) {
                dismissAd(1001, autoloadEnabled)
            } else if (!isAdPresent() && autoloadEnabled) {
                ServiceLocator.logger
                scheduleLoad()
            }
        }

    open var manager: AdsManager?
        get() {
            if (managerRef == null) {
                managerRef = SdkSettings.manager as? AdsManagerImpl
            }
            return managerRef
        }
        set(value) {
            // Values that are not AdsManagerImpl are stored as null; a load starts only for an
            // AdsManagerImpl, with no ad present and autoload on.
            if (managerRef == value) return
            val newManager = value as? AdsManagerImpl
            managerRef = newManager
            if (newManager == null || isAdPresent()) return

            if (autoloadEnabled) {
                ServiceLocator.logger
                scheduleLoad()
            }
        }

    init {
        // Edit mode shows a placeholder sized like the banner; size type 2 spans the screen width.
        if (isInEditMode) {
            val textView = TextView(context)
            textView.setBackgroundColor(Color.rgb(0, 196, 147))
            textView.setTextColor(Color.BLACK)
            textView.text = "CAS Banner View"
            textView.gravity = Gravity.CENTER
            val size = adSize ?: AdSize2.DEFAULT
            addView(
                textView,
                if (size.type == 2) context.resources.displayMetrics.widthPixels
                else size.widthPx(context),
                size.heightPx(context)
            )
        }
        managerRef = manager as? AdsManagerImpl
    }

    final override fun onUnitLoaded(agent: MediationAgent) {
        // Callbacks for any agent but the current one are ignored; the argument-free task calls
        // onBannerReady on the main thread.
        if (agent == currentContent?.agent) {
            AdsThreads.postToMain(BannerUpdateTask())
        }
    }

    final override fun onMessage(message: String) {

    }

    final override fun onClicked() {
        adListener
    }

    final override fun onAdImpression(ad: AdImpression) {

    }

    final override fun onAdFinished(ad: AdImpression) {
        adListener
    }

    final override fun onClosed() {

    }

    final override fun onComplete() {

    }

    final override fun onUnitFailed(agent: MediationAgent) {
        // loading is cleared first so the reload that dismissAd may start is not dropped by
        // scheduleLoad.
        loading = false
        agent.log("The ad has ended, the next ad is loading.")
        agent.loadListener = null
        dismissAd(1001, autoloadEnabled)
    }

    open fun isAdPresent(): Boolean {
        return currentContent != null || loadingFlag.get()
    }

    open fun loadAd() {
        // requestLoad returns -1 on success; 1002 means no AdsManagerImpl is available and is
        // reported as a failure.
        val error = requestLoad()
        if (error > -1) {
            if (error == 1002) {
                Log.w("CAS.AI", "BannerView Load ad ignored because CAS are not initialized yet")
            }
            notifyLoadFailed(AdError(error))
        }
    }

    fun notifyLoadFailed(error: AdError) {
        loading = false
        // Reported only while nothing is shown, so a visible banner stays in place.
        if (currentContent == null) {
            AdsThreads.postToMain(BannerUpdateTask(loadResult = error))
        }
    }

    fun scheduleLoad() {
        if (loading) {
            ServiceLocator.logger
            return
        }
        requestLoad()
    }

    fun startLoad(content: HiddenContent) {
        // getAndSet returns the previous flag, so a LastPageAgent is skipped when a show is
        // already in flight.
        val raceLock = loadingFlag.getAndSet(true)
        val agent = content.agent
        if (raceLock && agent is LastPageAgent) {
            return
        }

        // Unhooking the old content leaves only the new agent reporting to this view.
        currentContent?.apply {
            this.agent.loadListener = null
            listener = null
        }

        agent.loadListener = this
        content.listener = this
        AdsThreads.postToMain(ShowBannerTask(9, this, content))
    }

    fun dismissAd(errorCode: Int, reload: Boolean) {
        val oldContent = currentContent
        // currentContent is cleared at once, while hiding, releasing and the optional reload run
        // in BannerUpdateTask on the main thread; with nothing shown the reload starts directly.
        if (oldContent != null) {
            currentContent = null
            AdsThreads.postToMain(BannerUpdateTask(oldContent, AdError(errorCode), reload))
        } else if (reload) {
            ServiceLocator.logger
            scheduleLoad()
        }
    }

    fun onBannerReady(content: HiddenContent) {
        loadingFlag.set(false)
        // Old content is hidden, unhooked and passed to a background task with code 10; the same
        // content arriving twice skips the swap.
        if (currentContent != content) {
            val oldContent = currentContent
            if (oldContent != null) {
                oldContent.hideView(this)
                oldContent.listener = null
                AdsThreads.postToBackground(e_2(oldContent, 10))
            }
            currentContent = content
        }

        loading = false
        pendingRefresh = false
        // Clears only the bit with value 2; for example flags 3 becomes 1.
        content.flags = content.flags and 2.inv()

        if (refreshInterval > 0) {
            refreshCountdown = refreshInterval
            ServiceLocator.logger
        }

        try {
            adListener
        } catch (t: Throwable) {
            ErrorLogger.logError(t, "BannerView On Banner ready: ", t)
        }
        refreshView()
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)

        if (child == null || child.visibility == GONE) {
            return
        }

        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight

        val layoutTop: Int
        // Centered: for b - t of 100 and a child of 50, the top is paddingTop + 25.
        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                layoutTop = paddingTop + (Math.max(0, b - t - childHeight) / 2)
            }
            Gravity.BOTTOM -> {
                layoutTop = paddingTop + b - t - childHeight
            }
            else -> { // Gravity.TOP
                layoutTop = paddingTop
            }
        }
        var layoutLeft = paddingLeft
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> {
                layoutLeft += Math.max(
                    0,
                    r - l - layoutLeft - paddingRight - childWidth
                ) / 2
            }
            // Right alignment uses the full width and ignores paddingRight.
            Gravity.RIGHT -> {
                layoutLeft = r - l - childWidth
            }
        }

        child.layout(
            layoutLeft,
            layoutTop,
            layoutLeft + childWidth,
            layoutTop + childHeight
        )
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childWidth: Int
        var childHeight: Int
        val child = getChildAt(0)
        // Without a visible child the AdSize dimensions are used, so the slot keeps its size
        // before an ad arrives.
        if (child == null || child.visibility == GONE) {
            val size = size
            val context = context
            childHeight = size.heightPx(context)
            childWidth = size.widthPx(context)
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            childWidth = child.measuredWidth
            childHeight = child.measuredHeight
        }

        childWidth = maxOf(childWidth, suggestedMinimumWidth)
        childHeight = maxOf(childHeight, suggestedMinimumHeight)

        setMeasuredDimension(
            resolveSize(childWidth, widthMeasureSpec),
            resolveSize(childHeight, heightMeasureSpec)
        )
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refreshView()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == View.VISIBLE
        refreshView()
    }

    fun refreshView() {
        // Hidden view or window: the timer stops and the ad is hidden, and a refresh deferred in
        // pendingRefresh loads now, while nothing is on screen.
        if (!windowVisible || !isShown) {
            refreshTask?.cancel()
            refreshTask = null
            currentContent?.hideView(this)

            if (pendingRefresh
                && refreshInterval > 0
                && currentContent?.agent?.refreshable == true) {
                pendingRefresh = false
                ServiceLocator.logger
                scheduleLoad()
            }
            return
        }

        val content = currentContent
        if (manager?.isEnabled(AdType.Banner) == false) {
            if (autoloadEnabled) {
                requestLoad()
            }
            return
        }
        if (content != null) {
            val agent = content.agent
            val adView = agent.getView()

            val added = if (adView == null) {
                agent.warning("Attached banner view are null")
                false
            } else if (size != agent.size) {
                agent.warning("Size not match with required: $size")
                false
            } else if (adView.parent == this) {
                true
            } else {
                // Attach to Layout
                ViewUtils.removeFromParent(adView)
                try {
                    removeAllViews()
                } catch (t: Throwable) {
                    agent.warning("Remove all child: $t")
                }

                try {
                    adView.visibility = View.VISIBLE
                    addView(adView)
                    agent.resume()

                    // Bit 1 marks content already shown, so re-attaching only logs instead of
                    // calling onShown and sending TryShow again.
                    if ((content.flags and 1) == 1) {
                        agent.log("Shown")
                    } else {
                        content.onShown(agent)
                        content.sendAnalytics(agent, "TryShow")
                    }
                    true
                } catch (t: Throwable) {
                    agent.warning("Attach banner view: $t")
                    // On attach failure a last-page ad is cleared from the manager before a fresh
                    // load.
                    if (agent is LastPageAgent) {
                        manager?.setLastPageAd(null)
                    }
                    loadAd()
                    false
                }
            }

            if (added) {
                // The timer needs a refreshable agent and an interval of at least 5; an active
                // timer is kept, and a negative countdown loads at once.
                if (refreshInterval >= 5 && agent.refreshable) {
                    if (refreshTask?.isActive() != true) {
                        if (refreshCountdown < 0) {
                            ServiceLocator.logger
                            scheduleLoad()
                            return
                        }
                        AdsThreads.backgroundHandler
                        // The first tick runs after 1000 ms.
                        refreshTask = AdsThreads.postDelayedTask(1000, refreshCallback)
                    }
                } else {
                    refreshTask?.cancel()
                    refreshTask = null
                }
                return
            }
        }
        if (autoloadEnabled) {
            ServiceLocator.logger
            scheduleLoad()
        }
    }

    override fun setAlpha(alpha: Float) {
        Log.w("CAS.AI", "The Banner Ad View does not support changing alpha")
    }

    fun requestLoad(): Int {
        // Returns 1002 with no side effects when no AdsManagerImpl exists; otherwise the timer
        // stops, loading is set, manager task 11 is posted and -1 is returned.
        val manager = (this.manager as? AdsManagerImpl) ?: return 1002
        refreshTask?.cancel()
        refreshTask = null
        loading = true
        ServiceLocator.logger
        AdsThreads.postToBackground(
            manager.ManagerTask(
                11,
                this,
                currentContent
            )
        )
        return -1
    }


    inner class BannerUpdateTask(
        private val content: HiddenContent? = null,
        private val loadResult: AdError? = null,
        private val reloadRequired: Boolean = false
    ) : Runnable {

        /**
         * Given content is hidden and released first; then a non-null loadResult reloads only if
         * reloadRequired is set, and without one the current content goes through onBannerReady.
         */
        override fun run() {
            content?.apply {
                hideView(this@BannerView2)
                listener = null
                AdsThreads.postToBackground(e_2(this, 10))
            }
            val loadResult = loadResult
            if (loadResult != null) {
                if (reloadRequired) {
                    requestLoad()
                } else {
                    adListener
                }
            } else {
                val currentContent = currentContent
                if (currentContent != null) {
                    onBannerReady(currentContent)
                }
            }
        }
    }
}
