/*
 * Wraps an InMobiBanner in a FrameLayout for the mediation BannerAgent and supports both direct
 * loads and bidder-driven preloading. The banner and its container are created lazily by
 * createBanner, from either preload or onRequestMainThread, and are reused until disposeAd clears
 * them. Whether the preload manager handles a load depends on whether the listener received a
 * bidding agent. BannerListener reports load results to the base agent and sends fetch outcomes to
 * the bidder.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.BannerAgent
import com.velvovik.sdk.base.AdsThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

internal class InMobiBannerAgent(
    val placement: Long,
    bidAgent: InMobiBiddingAgent?
) : BannerAgent(placement.toString()), InMobiBiddingAgent.Preloadable {

    /**
     * Created once per agent, so a recreated banner still reports to the same bidder.
     */
    private val listener = BannerListener(bidAgent)
    private var container: FrameLayout? = null
    private var banner: InMobiBanner? = null

    /**
     * Destroys the current banner and drops references to it and its container.
     */
    override fun disposeAd() {
        super.disposeAd()
        try {
            // A destroy failure is only logged, so the references below are always cleared.
            banner?.destroy()
        } catch (e: Throwable) {
            warning("Destroy error: " + e)
        }
        container = null
        banner = null
    }

    override fun preload(context: Context, bid: InMobiBiddingAgent?) {
        val lib = banner ?: createBanner(context.applicationContext)
        lib.preloadManager.preload()
    }

    private fun createBanner(context: Context): InMobiBanner {
        try {
            // Both callers reach this line only when banner is null, so on those paths this
            // destroy does nothing.
            banner?.destroy()
        } catch (e: Throwable) {
            warning("Destroy error: " + e)
        }
        val lib = InMobiBanner(context, placement)
        lib.setExtras(privacySettings.getPrivacyParams())
        // With auto refresh off, a new ad arrives only through an explicit load or preload.
        lib.setEnableAutoRefresh(false)
        lib.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        lib.setListener(listener)

        val size = createLayoutParams()
        // The banner gets plain FrameLayout params with the container's width and height, so it
        // fills the container.
        lib.layoutParams = FrameLayout.LayoutParams(size.width, size.height)

        val container = FrameLayout(context.applicationContext)
        container.layoutParams = size
        container.addView(lib)

        this.banner = lib
        this.container = container
        return lib
    }

    override fun getView(): View? = container

    override fun onRequestMainThread() {
        val lib = banner ?: createBanner(context.applicationContext)
        // Without a bidder the banner loads directly. With one, it loads the ad already fetched by
        // preload through the preload manager.
        if (listener.bidAgent == null) lib.load() else lib.preloadManager.load()
    }

    private inner class BannerListener(val bidAgent: InMobiBiddingAgent?) : BannerAdEventListener() {
        override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
            creativeIdentifier = info.creativeID
            onAdLoaded()
        }

        override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            onAdFailedToLoad(status.message, status.mapRequestStatus())
        }

        override fun onAdClicked(banner: InMobiBanner, map: MutableMap<Any, Any>) {
            onAdClicked()
        }

        override fun onAdFetchSuccessful(p0: InMobiBanner, info: AdMetaInfo) {
            bidAgent?.notifyFetchSuccessful(this@InMobiBannerAgent, info)
        }

        override fun onAdFetchFailed(p0: InMobiBanner, status: InMobiAdRequestStatus) {
            bidAgent?.run {
                // A failure from an agent that is no longer attached to the bidder is ignored,
                // which matches the check in notifyFetchSuccessful.
                if (agent == this@InMobiBannerAgent) {
                    AdsThreads.postToBackground(CallbackTask(this, null, status, 0))
                }
            }
        }
    }
}
