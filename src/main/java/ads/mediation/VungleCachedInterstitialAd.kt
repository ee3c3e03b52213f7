/*
 * Holds a Vungle interstitial that plays by instance id and an optional placement, and reports
 * through the shared AdDisplay. show() checks availability with the same id/placement pair it then
 * plays, and sends NOT_READY when Vungle cannot play. Playback events go to a
 * VungleInterstitialCallback bound to this object, and a() pushes true onto the click stream.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.vungle.VungleInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.vungle.warren.AdConfig
import com.vungle.warren.Vungle

class VungleCachedInterstitialAd(
    val instanceId: String,
    private val adConfig: AdConfig,
    val interceptor: VungleInterceptor,
    val display: AdDisplay
) : androidx.work.i_2() {

    // Optional second value passed to Vungle along with the instance id, if any.
    var placement: String? = null

    override fun isAvailable(): Boolean =
        placement?.let { Vungle.canPlayAd(instanceId, it) } ?: Vungle.canPlayAd(instanceId)

    override fun show(): AdDisplay {
        Logger.debug("VungleCachedInterstitialAd - show() called")
        if (!isAvailable()) {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            placement?.let {
                Vungle.playAd(
                    instanceId,
                    it,
                    adConfig,
                    VungleInterstitialCallback(this)
                )
            } ?: Vungle.playAd(
                instanceId,
                adConfig,
                VungleInterstitialCallback(this)
            )
        }
        // The same display is returned in both branches, so callers observe the result only
        // through its event streams.
        return display
    }

    override fun a() {
        Logger.debug("VungleCachedInterstitialAd - onClick() triggered")
        display.clickEventStream.sendEvent(true)
    }
}
