/*
 * Hosts a DT Exchange banner for mediation, with SDK events routed through the shared
 * DtBannerListener. That listener's activeAgents map holds at most one owning agent per placement.
 * onRequestMainThread claims the placement, destroys any earlier banner there, and shows a new one
 * in a fresh FrameLayout with manual refresh. Loading completes only when the listener delivers
 * impression data. refreshRequired marks an agent whose banner may be replaced; an impression or a
 * dispose sets it.
 */
package com.velvovik.adapters.dt

import android.content.ActivityNotFoundException
import android.view.View
import android.widget.FrameLayout
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.LossNotificationReason
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerSize
import com.velvovik.mediation.BannerAgent

class DtBannerAgent(placementId: String) : BannerAgent(placementId), DtAdInfoSource {

    internal var impressionData: ImpressionData? = null
    private var networkName: String? = null
    private var refreshRequired = false
    private var bannerContainer: FrameLayout? = null

    override fun getImpressionData(): ImpressionData? {
        return impressionData
    }

    override fun notifyLoss(reason: LossNotificationReason) {
        disposeAd()
    }

    override fun disposeAd() {
        super.disposeAd()
        impressionData = null
        networkName = null
        refreshRequired = true
        // The SDK banner is destroyed only if this agent still owns the placement. The
        // two-argument remove leaves another agent's entry and banner in place.
        if (bannerContainer != null && DtBannerListener.activeAgents.remove(placementId, this)) {
            Banner.destroy(placementId)
        }
        bannerContainer = null
    }

    override val identifier: String
        get() = impressionData?.networkInstanceId ?: super.identifier

    override val network: String
        get() = networkName ?: "DTExchange"

    override fun getView(): View? {
        return bannerContainer
    }

    override fun impressionComplete() {
        refreshRequired = true
    }

    override fun onRequestMainThread() {
        val active = DtBannerListener.activeAgents
        val placementId = placementId
        val previous = active[placementId]
        // A different owner keeps the placement if its banner still has a parent and is not marked
        // for refresh, so this request fails instead of taking the placement over.
        if (previous != null && previous != this && !previous.refreshRequired
            && previous.bannerContainer?.parent != null
        ) {
            return onAdFailedToLoad("Placement already used", 0, 5)
        }
        // The activity is looked up before the placement is claimed, so a missing activity throws
        // without changing activeAgents.
        val activity = findActivity() ?: throw ActivityNotFoundException()
        active[placementId] = this
        if (previous != null) {
            Banner.destroy(placementId)
        }
        Banner.setBannerListener(DtBannerListener)
        Banner.show(
            placementId,
            BannerOptions()
                .placeInContainer(FrameLayout(activity.applicationContext).also {
                    it.layoutParams = createLayoutParams()
                    bannerContainer = it
                })
                .setRefreshMode(BannerOptions.RefreshMode.MANUAL)
                .withSize(
                    if (sizeId == 2) BannerSize.MREC else BannerSize.SMART
                ),
            activity
        )
    }

    override fun requestAd() {
        networkName = null
        impressionData = null
        // Activity is required for creating FrameLayout
        findActivity()
        requestMainThread()
    }

    override fun setNetwork(name: String) {
        networkName = name
    }

}
