/*
 * Relays marketplace show, click and close callbacks onto the cached interstitial's AdDisplay, so
 * mediation code watching that display sees each event.
 */
package adcallbacks

import ads.mediation.MarketplaceCachedInterstitialAd
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import marketplace.MarketplaceShowListener

/** Reports the marketplace interstitial's show, click and close on [cachedAd]'s display. */
class ShowCallback(val cachedAd: MarketplaceCachedInterstitialAd) : MarketplaceShowListener {
    override fun onShow() {
        Logger.debug("MarketplaceCachedInterstitialAd - onShow() called")
        // Every marketplace show counts as a successful display.
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onClick() {
        Logger.debug("MarketplaceCachedInterstitialAd - onClick() called")
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onClose() {
        Logger.debug("MarketplaceCachedInterstitialAd - onClose() called")
        // Close completes the display's close listener with true instead of sending a stream
        // event.
        cachedAd.adDisplay.closeListener.set(true)
    }
}
