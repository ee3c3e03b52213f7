/*
 * Wraps a Mintegral banner, loaded from the bid token in mbIds, in the mediation BannerAgent
 * contract. onRequestMainThread builds an MBBannerView sized in pixels from the dp BannerSize,
 * makes this object its listener and loads the bid, and the SDK callbacks then report success or
 * failure to the agent. disposeAd passes the view to destroyMainThread and drops the reference, so
 * getView then returns null. onDestroyMainThread releases any MBBannerView it receives.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import android.view.ViewGroup

import androidx.activity.f0_2

import com.velvovik.mediation.BannerAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAd(
    private val mbIds: MBridgeIds,
    private val bannerSize: BannerSize
) : BannerAgent(mbIds.unitId), BannerAdListener {

    private var bannerView: MBBannerView? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MBBannerView) {
            target.release()
        }
    }

    override fun getView(): View? = bannerView

    override fun onRequestMainThread() {
        val context = context
        val bannerView = MBBannerView(context)
        bannerView.visibility = View.GONE
        bannerView.init(bannerSize, mbIds.placementId, mbIds.unitId)
        bannerView.setRefreshTime(0)
        bannerView.setAllowShowCloseBtn(false)
        bannerView.setBannerAdListener(this)
        // BannerSize is in dp, so both sides are scaled by screen density. For example, 320x50 at
        // density 2.0 gives layout params of 640x100 pixels.
        val scale = context.resources.displayMetrics.density
        bannerView.layoutParams = ViewGroup.LayoutParams(
            (bannerSize.width * scale).toInt(),
            (bannerSize.height * scale).toInt()
        )
        // The field is set before loading starts because onLoadSuccessed reads requestId from it.
        this.bannerView = bannerView
        bannerView.loadFromBid(mbIds.bidToken)
    }

    override fun onLoadFailed(ids: MBridgeIds?, errorCode: String?) {
        val info = f0_2.i(errorCode)
        onAdFailedToLoad(info.message, info.code)
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        // If the view has already been disposed, requestId is unavailable and creativeIdentifier
        // becomes null.
        creativeIdentifier = bannerView?.requestId
        onAdLoaded()
    }

    override fun onLeaveApp(ids: MBridgeIds?) {}

    /**
     * The refresh timer is paused while the SDK shows full-screen content and resumed in
     * closeFullScreen.
     */
    override fun showFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(true)
    }

    override fun closeFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(false)
    }

    override fun onCloseBanner(ids: MBridgeIds?) {}
}
