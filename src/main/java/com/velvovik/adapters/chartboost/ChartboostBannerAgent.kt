/*
 * Wraps a Chartboost banner view for the mediation BannerAgent. requestAd maps sizeId to a banner
 * size, creates the banner with the application context, caches it and arms showPending. The
 * banner is shown only on the next resume, which also arms cacheClearPending so that
 * impressionComplete clears the SDK cache once after that display. disposeAd destroys the view on
 * the main thread, where onDestroyMainThread detaches it. It then runs any pending cache clear
 * before it drops the banner.
 */
package com.velvovik.adapters.chartboost

import android.view.View
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.BannerAgent

internal class ChartboostBannerAgent(
    placementId: String,
    private val mediation: Mediation
) : BannerAgent(placementId), BannerCallback {

    private var banner: Banner? = null
    /**
     * Each requestAd sets this flag and the first resume after it clears it, so each request leads
     * to at most one show call.
     */
    private var showPending = false
    private var cacheClearPending = false

    override fun disposeAd() {
        super.disposeAd()
        // impressionComplete has to run before banner is set to null; otherwise a pending cache
        // clear would find no banner to clear.
        destroyMainThread(banner)
        impressionComplete()
        banner = null
    }

    override fun getView(): View? {
        return banner
    }

    override fun impressionComplete() {
        if (cacheClearPending) {
            cacheClearPending = false
            banner?.clearCache()
        }
    }

    override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        if (e == null) {
            onAdClicked()
        } else {
            warning("Ad Click failed: " + e.code.name)
        }
    }

    override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        creativeIdentifier = event.adID
        ChartboostErrors.handleCacheError(this, e)
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
    }

    /**
     * Show errors are only logged here and are not reported to mediation as a failed show.
     */
    override fun onAdShown(event: ShowEvent, e: ShowError?) {
        if (e != null) {
            warning("Show failed: " + e.code.name)
        }
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? Banner)?.detach()
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        creativeIdentifier = event.adID
    }

    override fun requestAd() {
        showPending = true
        val context = context.applicationContext
        // For example, sizeId 1 gives LEADERBOARD, 2 gives MEDIUM, and 0 or any other value gives
        // STANDARD.
        val size = when (sizeId) {
            1 -> Banner.BannerSize.LEADERBOARD
            2 -> Banner.BannerSize.MEDIUM
            else -> Banner.BannerSize.STANDARD
        }
        with(Banner(context, placementId, size, this, mediation)) {
            // An already cached banner reports loaded at once.
            banner = this
            if (isCached()) {
                onAdLoaded()
            } else {
                cache()
            }
        }
    }

    override fun resume() {
        super.resume()
        if (showPending) {
            showPending = false
            cacheClearPending = true
            banner?.show()
        }
    }
}
