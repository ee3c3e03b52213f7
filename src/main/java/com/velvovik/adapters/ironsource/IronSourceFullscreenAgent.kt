/*
 * Holds the LevelPlay callback handling shared by the interstitial and rewarded agents. Subclasses
 * register this object as the SDK listener and start a load. The callbacks here store the returned
 * AdInfo and turn ready, failure, open and close events into MediationAgent calls. Subclasses add
 * the impression listener just before showing, and it is removed here when the show fails or the
 * ad closes, so revenue is reported while the ad is on screen.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import ui.font.FontLoader.reportImpressionRevenue
import ui.font.FontLoader.reportLoadError

internal abstract class IronSourceFullscreenAgent(id: String) : MediationAgent(id),
    LevelPlayRewardedVideoManualListener, LevelPlayInterstitialListener,
    IronSourceAdInfoHolder, ImpressionDataListener {

    init {
        waitForPayments = true
    }

    override var adInfo: AdInfo? = null
    private var networkName: String? = null

    /**
     * Defaults to "IronSource" until IronSourceBiddingAgent sets the source network it resolved.
     */
    override var network: String
        get() = networkName ?: "IronSource"
        set(value) {
            networkName = value
        }

    override fun onAdReady(adInfo: AdInfo?) {
        this.adInfo = adInfo
        creativeIdentifier = adInfo?.auctionId
        onAdLoaded()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportLoadError(error)
    }

    /**
     * AdInfo is refreshed on open, so later identifier and revenue calls use the data of the ad
     * being shown.
     */
    override fun onAdOpened(adInfo: AdInfo?) {
        this.adInfo = adInfo
        onAdShown()
    }

    override val identifier: String
        get() = adInfo?.instanceId ?: super.identifier

    override fun onAdShowSucceeded(adInfo: AdInfo?) {
        // Empty
    }

    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        // A null error is reported with the text "Empty error".
        showFailed(error?.errorMessage ?: "Empty error")
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        onAdClosed()
    }

    override fun onImpressionSuccess(data: ImpressionData) {
        reportImpressionRevenue(data, adInfo)
    }

    /**
     * Clearing AdInfo makes identifier fall back to the base identifier.
     */
    override fun disposeAd() {
        super.disposeAd()
        adInfo = null
    }
}
