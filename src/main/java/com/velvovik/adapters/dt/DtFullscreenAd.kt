/*
 * Bridges FairBid's interstitial and rewarded listener callbacks into the MediationAgent lifecycle
 * for one placement. Subclasses supply requestAd, showAd and fetchImpressionData. A load counts as
 * done only once the impression data read after onAvailable carries a demand source, and that data
 * then supplies the creative id and the identifier. Network name and impression data are per-ad
 * state that disposeAd clears, so a reused agent starts empty.
 */
package com.velvovik.adapters.dt

import androidx.activity.SwitchRunnable
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.fyber.fairbid.ads.rewarded.RewardedListener

internal abstract class DtFullscreenAd(placementId: String) : MediationAgent(placementId),
    DtAdInfoSource, InterstitialListener, RewardedListener {

    /**
     * Set by tryLoadImpression on a successful load and replaced by the data passed to onShow. It
     * is null before a load and after disposeAd.
     */
    private var impressionData: ImpressionData? = null

    final override fun getImpressionData(): ImpressionData? = impressionData

    /**
     * Null until setNetwork is called, in which case the network getter falls back to its default
     * name.
     */
    private var networkName: String? = null

    final override fun disposeAd() {
        // Base cleanup runs first, then the per-ad fields are cleared so a later request cannot
        // report a stale network or instance id.
        super.disposeAd()

        networkName = null
        impressionData = null
    }

    /**
     * Until impression data is known, the base identifier is used.
     */
    final override val identifier: String
        get() = impressionData?.networkInstanceId ?: super.identifier

    final override val network: String
        get() = networkName ?: "DTExchange"

    final override fun setNetwork(network: String) {
        networkName = network
    }

    final override fun onHide(placementId: String) {
        onAdClosed()
    }

    final override fun onShow(placementId: String, impressionData: ImpressionData) {
        this.impressionData = impressionData
        onAdShown()
    }

    final override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // The failure reason is fixed text, and the impression data passed in is not used.
        showFailed("Internal")
    }

    final override fun onClick(placementId: String) {
        onAdClicked()
    }

    final override fun onCompletion(placementId: String, isCompleted: Boolean) {
        // Only a finished playback is reported, so a false flag produces no callback.
        if (isCompleted) {
            onAdCompleted()
        }
    }

    final override fun onRequestStart(placementId: String) {
        // Ignore
    }

    /**
     * Only one retry is scheduled, 1000 ms later; when it still finds no impression data the load
     * fails.
     */
    final override fun onAvailable(placementId: String) {
        // tryLoadImpression returns true both when the data has no demand source yet and when
        // reading threw (after it already reported a load failure), so both cases queue the
        // delayed read.
        if (tryLoadImpression()) {
            // Not prepared to show. Repeat reading after one second.
            AdsThreads.postDelayedTask(1000, SwitchRunnable(this, 9))
        }
    }

    final override fun onUnavailable(placementId: String) {
        onAdFailedToLoad(3)
    }

    /**
     * Returns false once the ad is loaded and true otherwise, so a true result means "read again".
     * A non-null demandSource is taken as the sign the ad is ready, and the creative id is stored
     * before onAdLoaded so it is set when the load is reported.
     */
    fun tryLoadImpression(): Boolean {
        try {
            val data = fetchImpressionData()

            if (data.demandSource != null) {
                impressionData = data
                creativeIdentifier = data.creativeId
                onAdLoaded()
                return false
            }
        } catch (e: Throwable) {
            // The exception text is reported with code 0, and execution then falls through to
            // return true.
            onAdFailedToLoad(e.toString(), 0)
        }
        return true
    }

    abstract fun fetchImpressionData(): ImpressionData

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
