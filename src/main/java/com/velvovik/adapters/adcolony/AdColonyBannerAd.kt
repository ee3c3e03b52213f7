/*
 * Loads an AdColony banner and reports the result to the BannerAgent base. requestAd passes
 * adMarkup, when present, as the adm option, picks the size from sizeId and calls
 * AdColony.requestAdView with the inner listener. That listener stores the returned view in adView
 * and calls onAdLoaded or onAdFailedToLoad. getView exposes adView, and disposeAd sends it through
 * destroyMainThread, whose override calls destroy on it.
 */
package com.velvovik.adapters.adcolony

import android.view.View
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.velvovik.mediation.BannerAgent

internal class AdColonyBannerAd(
    zone: String,
    private val adMarkup: String?
) : BannerAgent(zone) {

    private var adView: AdColonyAdView? = null
    private val listener = AdColonyBannerListener()

    override fun requestAd() {
        // An empty SDK version is treated as AdColony not being initialized, so the failure is
        // reported and no request is made.
        if (AdColony.getSDKVersion().isEmpty()) {
            onAdFailedToLoad("Not initialized", 0, 5000)
            return
        }

        val options = AdColonyAdOptions()
        if (adMarkup != null) options.setOption("adm", adMarkup)
        // A sizeId of 1 gives LEADERBOARD and 2 gives MEDIUM_RECTANGLE; any other value, such as
        // 0, falls back to BANNER.
        val adSize = when (sizeId) {
            1 -> AdColonyAdSize.LEADERBOARD
            2 -> AdColonyAdSize.MEDIUM_RECTANGLE
            else -> AdColonyAdSize.BANNER
        }
        AdColony.requestAdView(placementId, listener, adSize, options)
    }

    override fun disposeAd() {
        super.disposeAd()
        // The current view, which may be null, goes to destroyMainThread before the reference is
        // dropped, so getView returns null afterwards.
        destroyMainThread(adView)
        adView = null
    }

    override fun getView(): View? = adView

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? AdColonyAdView)?.destroy()
    }

    private inner class AdColonyBannerListener : AdColonyAdViewListener() {

        override fun onRequestFilled(view: AdColonyAdView?) {
            if (view == null) {
                onAdFailedToLoad("Loaded Null ad view", 0)
                return
            }

            // A fill for another zone is ignored and reports neither success nor failure.
            if (placementId == view.zoneId) {
                // Reading visibility back after setting it catches a view that stays hidden. Such
                // a view is destroyed and reported as failed instead of being stored.
                view.visibility = View.VISIBLE
                if (view.visibility != View.VISIBLE) {
                    destroyMainThread(view)
                    onAdFailedToLoad("Ad blocked by OS", 0, 360000)
                } else {
                    adView = view
                    onAdLoaded()
                }
            }
        }

        override fun onRequestNotFilled(zone: AdColonyZone?) {
            // Failures for other zones are ignored. When placementId is not null, a null zone also
            // returns here, before zone!! is reached.
            if (placementId != zone?.zoneID) return

            // Zone type 1 is the banner format
            if (zone!!.zoneType != 1) {
                // Format is checked before validity, so a non-banner zone reports code 6 even when
                // it is valid.
                onAdFailedToLoad("Ad Zone have not Banner format", 6)
            } else if (zone.isValid) {
                onAdFailedToLoad(3)
            } else {
                onAdFailedToLoad("Ad Zone invalid", 0)
            }
        }

        override fun onClicked(view: AdColonyAdView?) {
            onAdClicked()
        }

    }
}
