/*
 * Plays a Vungle rewarded ad for one instance ID. It uses adMarkup when it is set and the Vungle
 * calls without markup otherwise. show checks availability first and sends NOT_READY if the ad
 * cannot play. Playback events go to a VungleRewardedCallback built around this ad, and a() sends
 * a click event.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.vungle.VungleInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.vungle.warren.AdConfig
import com.vungle.warren.Vungle

class VungleRewardedAd(
    val instanceId: String,
    val adConfig: AdConfig,
    val metadataInterceptor: VungleInterceptor,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {

    /**
     * Optional ad markup; when set, it is passed to both the canPlayAd and playAd methods
     */
    var adMarkup: String? = null

    override fun isAvailable(): Boolean = adMarkup?.let {
        Vungle.canPlayAd(instanceId, it)
    } ?: Vungle.canPlayAd(instanceId)

    override fun show(): AdDisplay {
        Logger.debug("VungleCachedRewardedVideoAd - show() called")
        if (isAvailable()) {
            val callback = VungleRewardedCallback(this)
            adMarkup?.let {
                Vungle.playAd(
                    instanceId,
                    it,
                    adConfig,
                    callback
                )
            } ?: Vungle.playAd(instanceId, adConfig, callback)
        } else
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)

        // adDisplay is returned in both branches, so the caller follows playback through its
        // streams.
        return adDisplay
    }

    override fun a() {
        Logger.debug("VungleCachedRewardedVideoAd - onClick() triggered")
        adDisplay.clickEventStream.sendEvent(true)
    }
}
