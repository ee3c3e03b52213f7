/*
 * Plays a Mintegral bid interstitial for one unit. The handler is built on first access through
 * HandlerSupplier kind 0, and availability asks it whether a bid is ready. show either plays the
 * bid or sends NOT_READY to the display.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler

/**
 * The Mintegral interstitial of one unit: its handler is made on first use (HandlerSupplier) with the
 * mute setting; show plays the loaded ad.
 */
class CachedInterstitialAd(
    val context: Context,
    val unitId: String,
    val muteMode: Int,
    val metadataInterceptor: MintegralInterceptor,
    val display: AdDisplay
) : androidx.work.i_2() {
    /** The mute setting under the name the handler supplier reads. */
    val muteState: Int
        get() = muteMode

    /** The display under the name the metadata callback uses. */
    val adDisplay: AdDisplay
        get() = display

    /**
     * The lazy delegate builds the handler once and synchronizes that first build; the first
     * isAvailable or show triggers it.
     */
    val handler: MBBidInterstitialVideoHandler by lazy { HandlerSupplier(this, 0).invoke() as MBBidInterstitialVideoHandler }

    override fun isAvailable(): Boolean = handler.isBidReady

    override fun show(): AdDisplay {
        Logger.debug("MintegralCachedInterstitialAd - show() called")
        // A show with no ready bid does not fail; it sends NOT_READY on the display stream
        // instead.
        if (isAvailable()) handler.showFromBid() else display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        // The same display is returned either way, so callers watch its stream for the outcome.
        return display
    }
}
