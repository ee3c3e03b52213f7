/*
 * Loads and holds one IronSource LevelPlay banner per agent, and passes the SDK's banner and
 * impression callbacks into BannerAgent's load and revenue reporting. requestAd creates the
 * layout, stores it in the process-wide FontLoader.cache weak reference and starts loading.
 * onAdLoaded keeps the AdInfo and subscribes to impression data, and destroyLayout undoes both.
 * Because FontLoader.cache is shared, a second agent cannot load while another layout is still
 * referenced there.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import com.velvovik.mediation.BannerAgent
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import ui.font.FontLoader
import ui.font.FontLoader.reportImpressionRevenue
import ui.font.FontLoader.reportLoadError
import java.lang.ref.WeakReference

internal class IronSourceBannerAgent(id: String) : BannerAgent(id), LevelPlayBannerListener,
    IronSourceAdInfoHolder, ImpressionDataListener {

    init {
        waitForPayments = true
    }

    /**
     * Layout created by the last requestAd; null before the first request and after disposeAd.
     */
    private var bannerLayout: IronSourceBannerLayout? = null
    override var adInfo: AdInfo? = null
    private var networkName: String? = null

    /**
     * Falls back to "IronSource" until IronSourceBiddingAgent assigns the source network it
     * resolved.
     */
    override var network: String
        get() = networkName ?: "IronSource"
        set(value) {
            networkName = value
        }

    override fun requestAd() {
        adInfo = null
        // Only one banner layout may be active at a time
        if (FontLoader.cache?.get() != null) {
            onAdFailedToLoad("Instance already used", 0, 5000)
            return
        }
        val sizeId = sizeId
        val activity = findActivity()
        // sizeId 1 maps to LARGE and 2 to RECTANGLE; any other value, including 0, gives the
        // standard BANNER size.
        val bannerLayout = IronSource.createBanner(
            activity, when (sizeId) {
                1 -> ISBannerSize.LARGE
                2 -> ISBannerSize.RECTANGLE
                else -> ISBannerSize.BANNER
            }
        )
        bannerLayout.layoutParams = createLayoutParams()
        bannerLayout.setLevelPlayBannerListener(this)
        // The weak reference is stored before loadBanner, so the guard above rejects other
        // requests while this load is still pending.
        FontLoader.cache = WeakReference(bannerLayout)
        IronSource.loadBanner(bannerLayout)
        this.bannerLayout = bannerLayout
    }

    override fun getView(): View? {
        return bannerLayout
    }

    override fun onAdLoaded(info: AdInfo?) {
        adInfo = info
        creativeIdentifier = info?.auctionId
        // The impression listener is added only after the banner has loaded; destroyLayout removes
        // it.
        IronSource.addImpressionDataListener(this)

        onAdLoaded()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportLoadError(error)
    }

    override fun onAdScreenPresented(adInfo: AdInfo?) {
        // Empty
    }

    override fun onAdScreenDismissed(adInfo: AdInfo?) {
        // Empty
    }

    override fun onAdLeftApplication(adInfo: AdInfo?) {
        // Empty
    }

    /**
     * Uses the SDK instance ID once an ad has loaded, and the base identifier otherwise.
     */
    override val identifier: String
        get() = adInfo?.instanceId ?: super.identifier

    override fun onImpressionSuccess(ad: ImpressionData) {
        reportImpressionRevenue(ad, adInfo)
    }

    private fun destroyLayout() {
        val bannerLayout = bannerLayout
        // Only the agent whose layout is still in the shared cache tears it down, so disposing a
        // rejected or stale agent leaves another agent's banner untouched.
        if (bannerLayout != null && FontLoader.cache?.get() == bannerLayout) {
            FontLoader.cache = null
            IronSource.removeImpressionDataListener(this)
            if (!bannerLayout.isDestroyed) IronSource.destroyBanner(bannerLayout)
        }
    }

    /**
     * After an impression the layout is destroyed and a failed load with code 1001 is reported,
     * which frees the shared slot for the next request.
     */
    override fun impressionComplete() {
        destroyLayout()
        onAdFailedToLoad("Impression done", 1001, 0)
    }

    /**
     * destroyLayout runs before bannerLayout is cleared because it reads that field to decide what
     * to release.
     */
    override fun disposeAd() {
        super.disposeAd()
        destroyLayout()
        bannerLayout = null
        adInfo = null
    }
}
