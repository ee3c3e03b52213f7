/*
 * Base for banner-style mediation agents: it keeps the banner size and a numeric size id in step,
 * adopts the host's size when attached, counts an ad as cached only once a view exists, starts
 * requests on the main thread and builds layout params for the ad view.
 */
package com.velvovik.mediation

import ads.AdSize as AdSize2
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.mediation.MediationHost
import com.yandex.mobile.ads.nativeads.NativeAdException
import java.util.concurrent.atomic.AtomicBoolean

abstract class BannerAgent(placementId: String, var refreshable: Boolean)
    : MediationAgent(placementId) {

    internal var refreshPaused = AtomicBoolean(false)
    var size: AdSize2 = AdSize2.BANNER
        set(value) {
            field = value
            // Sizes are normalized first, so one equal to a preset gets id 0, 1 or 2; any other
            // gets -1, and createLayoutParams then uses the stored size.
            sizeId = when (value.normalized()) {
                AdSize2.BANNER -> 0
                AdSize2.LARGE -> 1
                AdSize2.RECT -> 2
                else -> -1
            }
        }
    /**
     * Stays -1 until size is assigned, because the initializer of size sets the field without
     * running its setter.
     */
    var sizeId = -1

    fun setRefreshTimerPause(paused: Boolean) {
        refreshPaused.set(paused)
    }

    constructor(placementId: String) : this(placementId, true)

    final override fun initManager(manager: MediationHost, prevCPM: Double, netInfo: NetworkInfo) {
        super.initManager(manager, prevCPM, netInfo)
        manager.size?.let {
            size = it
        }
    }

    override fun isAdCached(): Boolean {
        // Besides the base check (errorCode -1 and statusCode 0), getView must return a view, so a
        // load that produced no view ends in onRequestSuccess as a failure with code 1001.
        return super.isAdCached() && getView() != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {

    }

    /**
     * Banners report a show failure as a load failure with error code 0 and no retry, instead of
     * posting it to the content listener.
     */
    final override fun showFailed(error: String) {
        onAdFailedToLoad(error, 0, -1)
    }

    override fun onDestroyMainThread(target: Any) {
        if (target is View) {
            (target.parent as? ViewGroup)?.let { parent ->
                parent.removeView(target)
                log("View removed from parent on Destroy")
            }
        }
    }

    override fun onAdShown() {
    }

    override fun onAdClosed() {
    }

    open fun pause() {
    }

    @Throws(NativeAdException::class)
    open fun resume() {
    }

    /**
     * Invoked when the impression has been successfully complete.
     *
     * This method is optional.
     */
    open fun impressionComplete() {
    }

    fun createWrapContentParams(): ViewGroup.LayoutParams {
        return createLayoutParams()
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val metrics = context
        val size = when (sizeId) {
            0 -> AdSize2.BANNER
            1 -> AdSize2.LARGE
            2 -> AdSize2.RECT
            else -> size
        }
        return ViewGroup.LayoutParams(size.widthPx(metrics), size.heightPx(metrics))
    }

    fun createAdaptiveLayout(): ViewGroup.LayoutParams {
        val context = this.context
        val width = size.widthPx(context)
        // Heights above 250 dp are limited to 250 dp
        val height = if (size.height > 250) {
            (250f * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            size.heightPx(context)
        }
        return ViewGroup.LayoutParams(width, height)
    }

    abstract fun getView(): View?
}
