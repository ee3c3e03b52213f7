/*
 * Loads and shows an AdMob banner for one placement and turns the placement's size settings into
 * an AdMob ad size. requestAd creates the AdView if needed, works out whether the banner
 * refreshes, and then calls requestMainThread. onRequestMainThread sets up the view, attaches the
 * listeners and starts the load. Load, click, failure and paid events come back through the
 * anonymous AdListener and onPaidEvent, and go to the base agent and AdMobHelper. disposeAd passes
 * the view to destroyMainThread, and onDestroyMainThread destroys any AdView target.
 */
package com.velvovik.adapters.admob

import android.graphics.Color
import android.view.View
import com.velvovik.internal.impl.AdLoadState
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.BannerAgent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

internal class AdMobBannerAgent(
    placementId: String,
    private val manualRefresh: Boolean
) : BannerAgent(placementId, manualRefresh), OnPaidEventListener {

    /**
     * Created in requestAd and cleared in disposeAd. onRequestMainThread asserts it is non-null,
     * so requestAd must create it first.
     */
    private var adView: BaseAdView? = null

    override fun getView(): View? = adView

    init {
        waitForPayments = true
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AdView) {
            target.destroy()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    /**
     * The view is paused before the base agent, and resume reverses that order.
     */
    override fun pause() {
        adView?.pause()
        super.pause()
    }

    override fun resume() {
        super.resume()
        adView?.resume()
    }

    override fun onRequestMainThread() {
        // This throws if disposeAd has cleared the view since requestAd ran.
        val adView = this.adView!!
        adView.visibility = View.VISIBLE
        // The visibility is read back after it is set. If VISIBLE did not stick, the load stops
        // with an Error before any request is made.
        if (adView.visibility != View.VISIBLE) {
            throw Error("Ad blocked by OS")
        }
        adView.setBackgroundColor(Color.TRANSPARENT)
        val size = size
        val isAnchored = size.isAdaptive
        val isInline = size.isInline
        val screenWidth = size.width

        // Adaptive size wins over inline, and sizeId is used only when neither applies. For
        // example, sizeId 1 gives LEADERBOARD, 2 gives MEDIUM_RECTANGLE, and 0 or any other value
        // gives BANNER.
        val placeSize = when {
            isAnchored -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                (contextService as AppContextService).application, screenWidth
            )
            isInline -> AdSize.getInlineAdaptiveBannerAdSize(
                screenWidth,
                size.height
            )
            else -> when (sizeId) {
                1 -> AdSize.LEADERBOARD
                2 -> AdSize.MEDIUM_RECTANGLE
                else -> AdSize.BANNER
            }
        }
        adView.setAdSize(placeSize)
        adView.adUnitId = placementId
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                this@AdMobBannerAgent.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdMobHelper.onLoadFailed(this@AdMobBannerAgent, error)
            }

            override fun onAdLoaded() {
                // responseInfo can be null, and then creativeIdentifier is set to null.
                creativeIdentifier = this@AdMobBannerAgent.adView?.responseInfo?.responseId
                this@AdMobBannerAgent.onAdLoaded()
            }
        }
        adView.onPaidEventListener = this
        val request = AdMobHelper.createRequest(this)
        this.adView!!.loadAd(request.build())
    }

    override fun onPaidEvent(value: AdValue) {
        AdMobHelper.onPaidEvent(this, value)
    }

    override fun requestAd() {
        if (adView == null) {
            adView = AdView((contextService as AppContextService).application)
        }
        val coreSettings = adSettings
        // With manualRefresh, refreshable is left as it is. Otherwise, an interval of 15 makes
        // refreshable true, 30 or 60 make it false, and -1 becomes 30 and so gives false.
        if (!manualRefresh) {
            // A negative value falls back to 30
            var lockTime = (coreSettings as AdLoadState).bannerRefreshInterval
            if (lockTime < 0) {
                lockTime = 30
            }
            refreshable = lockTime < 30
        }
        requestMainThread()
    }

}
