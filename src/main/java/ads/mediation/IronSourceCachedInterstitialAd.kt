package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.ironsource.IronSourceInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.ironsource.mediationsdk.IronSource

/**
 * Wraps an ironSource demand-only interstitial instance; readiness is asked of the ironSource SDK
 * on every check rather than stored here.
 */
class IronSourceCachedInterstitialAd(
    private val instanceId: String,
    private val activityProvider: ActivityProvider,
    private val cache: IronSourceCachedInterstitialAdListener,
    private val metadataProvider: IronSourceInterceptor,
    private val display: AdDisplay
) : androidx.work.i_2() {

    override val isAvailable: Boolean
        get() = IronSource.isISDemandOnlyInterstitialReady(instanceId)

    override fun show(): AdDisplay {
        Logger.debug("IronSourceCachedInterstitialAd - show() called")
        // When not ready, NOT_READY is sent and the same display is still returned, so callers
        // always get an AdDisplay.
        if (!isAvailable) {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            // Registered before showing so callbacks fired during show can find this ad by
            // instance id.
            cache.addAdToDisplay(instanceId, this)
            IronSource.showISDemandOnlyInterstitial(instanceId)
        }

        return display
    }
}
