/*
 * Forwards a Pangle interstitial's show, click and dismiss callbacks to the cached ad's display,
 * and logs the show and the dismiss.
 */
package pangle

import ads.mediation.PangleInterstitialAdapter
import ads.mediation.PangleMetadataCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger

/**
 * Reports a Pangle interstitial's show, clicks and close to the cached ad's display.
 */
internal class PangleInterstitialInteractionListener(private val cachedAd: PangleInterstitialAdapter) :
    PAGInterstitialAdInteractionListener {
    override fun onAdShowed() {
        Logger.debug("${cachedAd.logPrefix()} - onAdShowed() triggered")
        // SUCCESS is sent before the metadata request, so display listeners learn of the show
        // whatever the metadata call does.
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        cachedAd.metadataProvider.getMetadataForInstance(cachedAd.adType, cachedAd.instanceId, PangleMetadataCallback(cachedAd))
    }

    override fun onAdClicked() {
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdDismissed() {
        Logger.debug("${cachedAd.logPrefix()} - onAdDismissed() triggered")
        // A dismiss completes the display's close future with true; any listeners waiting on that
        // future run at this point.
        cachedAd.adDisplay.closeListener.set(true)
    }
}
