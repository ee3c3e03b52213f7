/*
 * Bridges a Chartboost fullscreen ad to the mediation lifecycle. requestAd builds the ad through
 * the subclass's createAd, keeps it in the ad field, and then either reports it loaded at once or
 * starts caching. The caching result arrives in onAdLoaded and goes through ChartboostErrors.
 * showAd shows the ad only if it still reports cached, and the SDK's impression and dismiss
 * callbacks become onAdShown and onAdClosed. disposeAd clears the SDK cache and drops the
 * reference.
 */
package com.velvovik.adapters.chartboost

import android.app.Activity
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.DismissibleAdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.MediationAgent

internal abstract class ChartboostAdAgent protected constructor(placementId: String? = null)
    : MediationAgent(placementId), DismissibleAdCallback {

    private var ad: Ad? = null

    override fun disposeAd() {
        super.disposeAd()
        ad?.clearCache()
        ad = null
    }

    override fun isAdCached(): Boolean {
        // This also requires a held ad, and disposeAd nulls that field, so the check reports false
        // after dispose whatever the base check says.
        return super.isAdCached() && ad != null
    }

    abstract fun createAd(): Ad

    override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        if (e == null) {
            onAdClicked()
        } else {
            warning("Ad click failed: " + e.code.name)
        }
    }

    override fun onAdDismiss(event: DismissEvent) {
        onAdClosed()
    }

    override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        ChartboostErrors.handleCacheError(this, e)
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
    }

    override fun onAdShown(event: ShowEvent, e: ShowError?) {
        if (e != null) {
            showFailed(e.code.name + " " + e.exception)
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        // The impression, not onAdShown, records the creative id and reports the ad shown;
        // onAdShown only reports a failure when a show error arrives.
        creativeIdentifier = event.adID
        onAdShown()
    }

    override fun requestAd() {
        // An ad the SDK already holds in its cache reports loaded at once.
        val ad = createAd()
        this.ad = ad
        if (ad.isCached()) {
            onAdLoaded()
        } else {
            ad.cache()
        }
    }

    override fun showAd(activity: Activity) {
        val ad = ad
        // The SDK's cached state is checked again at show time, not only at load, and an uncached
        // or missing ad goes to onAdNotReadyToShow instead of show.
        if (ad == null || !ad.isCached()) {
            onAdNotReadyToShow()
        } else {
            ad.show()
        }
    }
}
