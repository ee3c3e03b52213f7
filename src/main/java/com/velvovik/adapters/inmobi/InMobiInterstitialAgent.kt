/*
 * Drives an InMobiInterstitial for mediation. The interstitial is created lazily by preload when
 * bidding, or by onRequestMainThread, and is kept until disposeAd clears it. It loads directly
 * without a bidder and through the preload manager with one. The listener maps load, click,
 * reward, display and dismiss events onto MediationAgent callbacks and sends fetch outcomes to the
 * bidder.
 */
package com.velvovik.adapters.inmobi

import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

internal class InMobiInterstitialAgent(
    val placement: Long,
    bidAgent: InMobiBiddingAgent?
) : MediationAgent(placement.toString()), InMobiBiddingAgent.Preloadable {

    private val listener = InterstitialListener(bidAgent)
    private var interstitial: InMobiInterstitial? = null

    init {
        showWithoutNetwork = false
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }

    override fun preload(context: Context, bid: InMobiBiddingAgent?) {
        val lib = interstitial ?: InMobiInterstitial(
            context as? Activity ?: findActivity(), placement, listener
        ).apply {
            setExtras(privacySettings.getPrivacyParams())
            interstitial = this
        }
        lib.preloadManager.preload()
    }

    override fun isAdCached(): Boolean {
        // Once disposeAd has cleared the interstitial, this reports not cached even if the base
        // agent still does.
        return super.isAdCached() && interstitial != null
    }

    override fun onRequestMainThread() {
        val lib = interstitial ?: InMobiInterstitial(
            findActivity(), placement, listener
        ).apply {
            setExtras(privacySettings.getPrivacyParams())
            interstitial = this
        }
        // With a bidder, this loads the ad already fetched by preload; without one, it makes a
        // direct load.
        if (listener.bidAgent == null) lib.load() else lib.preloadManager.load()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        val lib = interstitial
        // When the interstitial is missing, for example after disposal, or not ready, the agent
        // reports onAdNotReadyToShow.
        if (lib != null && lib.isReady) {
            lib.show()
        } else {
            onAdNotReadyToShow()
        }
    }

    private inner class InterstitialListener(val bidAgent: InMobiBiddingAgent?) : InterstitialAdEventListener() {
        override fun onAdLoadSucceeded(lib: InMobiInterstitial, info: AdMetaInfo) {
            creativeIdentifier = info.creativeID
            onAdLoaded()
        }

        override fun onAdLoadFailed(lib: InMobiInterstitial, status: InMobiAdRequestStatus) {
            onAdFailedToLoad(status.message, status.mapRequestStatus())
        }

        override fun onAdClicked(lib: InMobiInterstitial, map: MutableMap<Any, Any>) {
            onAdClicked()
        }

        override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: MutableMap<Any, Any>) {
            // Unlocking rewards is reported as the ad being completed.
            onAdCompleted()
        }

        override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
            onAdShown()
        }

        override fun onAdDismissed(ad: InMobiInterstitial) {
            onAdClosed()
        }

        override fun onAdDisplayFailed(ad: InMobiInterstitial) {
            // The callback gives no reason, so a fixed "Internal" message is reported.
            showFailed("Internal")
        }

        override fun onAdFetchSuccessful(p0: InMobiInterstitial, info: AdMetaInfo) {
            bidAgent?.notifyFetchSuccessful(this@InMobiInterstitialAgent, info)
        }

        override fun onAdFetchFailed(p0: InMobiInterstitial, status: InMobiAdRequestStatus) {
            bidAgent?.run {
                // Only the agent still attached to the bidder posts the failure.
                if (agent == this@InMobiInterstitialAgent) {
                    AdsThreads.postToBackground(CallbackTask(this, null, status, 0))
                }
            }
        }
    }
}
