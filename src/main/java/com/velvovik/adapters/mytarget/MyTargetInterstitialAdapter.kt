/*
 * Adapts a myTarget interstitial to the MediationAgent full-screen flow. requestAd moves the work
 * to the main thread, where any previous ad is destroyed and a new one is created for the slot and
 * loaded from a bid id or with SdkSettings targeting. showAd shows the ad only when it has an
 * engine, and just before showing it sends any pending bid response event once. The SDK listener
 * callbacks map one to one onto the agent's loaded, failed, shown, clicked and closed
 * notifications, and video completion is ignored.
 */
package com.velvovik.adapters.mytarget

import android.app.Activity
import com.velvovik.internal.services.AppContextService
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BidderBase
import com.my.target.ads.InterstitialAd
import cas.SdkSettings

internal class MyTargetInterstitialAdapter(
    private val slotId: Int,
    adRequest: AdRequestParams?
) : MediationAgent(slotId.toString()), InterstitialAd.InterstitialAdListener {

    private val adRequest = adRequest

    private var interstitialAd: InterstitialAd? = null

    /**
     * An ad counts as cached only when the base agent agrees and the SDK ad holds an engine; a
     * null ad or a null engine gives false.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialAd?.engine != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // Errors from destroying the previous ad are only logged, so the new request still goes
        // ahead.
        try {
            interstitialAd?.destroy()
        } catch (e: Throwable) {
            warning("On destroy error: $e")
        }
        val context = (contextService as AppContextService).application
        val ad = InterstitialAd(slotId, context)
        ad.listener = this
        interstitialAd = ad
        val bidID = adRequest?.getBidId()
        // A bid id skips the targeting below, because the method returns right after loadFromBid.
        if (bidID != null) {
            log("Load with bid: $bidID")
            ad.loadFromBid(bidID)
            return
        }
        val targetingParams = ad.customParams
        val targeting = SdkSettings.targeting
        targetingParams.setAge(targeting.age)
        // Only male (1) and female (2) are passed on, anything else is unknown
        targetingParams.setGender(
            when (targeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )
        ad.load()
    }

    override fun showAd(activity: Activity) {
        val ad = interstitialAd
        // A null ad and an ad without an engine both report not-ready instead of showing.
        if (ad?.engine == null) {
            onAdNotReadyToShow()
        } else {
            // The pending response is cleared before it is sent, so a second show does not send it
            // again.
            adRequest?.apply {
                val response = responseEventJson
                if (response != null) {
                    responseEventJson = null
                    BidderBase.sendEvent(response, null)
                }
            }
            ad.show(activity)
        }
    }

    override fun onLoad(ad: InterstitialAd?) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String?, ad: InterstitialAd?) {
        onAdFailedToLoad(reason, 3)
    }

    override fun onDisplay(ad: InterstitialAd?) {
        onAdShown()
    }

    override fun onClick(ad: InterstitialAd?) {
        onAdClicked()
    }

    override fun onDismiss(ad: InterstitialAd?) {
        onAdClosed()
    }

    override fun onVideoCompleted(ad: InterstitialAd?) {
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(interstitialAd)
        // Nulling the field makes isAdCached false and makes showAd report not-ready until a new
        // request creates an ad.
        interstitialAd = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is InterstitialAd) {
            target.destroy()
        }
    }

}
