/*
 * Wraps an ironSource demand-only interstitial instance so it can be shown through the shared
 * AdDisplay. show asks ironSource whether the instance is ready. If it is not, show sends
 * NOT_READY on the display. If it is, show records this ad in the listener's displayingAds map and
 * then asks ironSource to show it.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.ironsource.IronSourceInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.ironsource.mediationsdk.IronSource

class IronSourceCachedInterstitialAd(
    val instanceId: String,
    private val activityProvider: ActivityProvider,
    private val cache: IronSourceCachedInterstitialAdListener,
    val metadataProvider: IronSourceInterceptor,
    val display: AdDisplay
) : androidx.work.i_2() {
    val adDisplay: AdDisplay
        get() = display


    override fun isAvailable(): Boolean = IronSource.isISDemandOnlyInterstitialReady(instanceId)

    override fun show(): AdDisplay {
        Logger.debug("IronSourceCachedInterstitialAd - show() called")
        if (!isAvailable()) {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            // Stored before the show call, keyed by instance id, replacing any earlier ad stored
            // under the same id.
            cache.displayingAds[instanceId] = this
            IronSource.showISDemandOnlyInterstitial(instanceId)
        }

        return display
    }
}
