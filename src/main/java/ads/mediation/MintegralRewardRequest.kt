/*
 * Wraps one Mintegral bid rewarded video unit as a cached ad. Availability is the handler's bid
 * readiness, and show either plays the bid or reports NOT_READY to [display].
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.mbridge.msdk.out.MBBidRewardVideoHandler

/**
 * The Mintegral rewarded video of one unit: its handler is made on first use with the mute setting;
 * show plays the loaded video.
 */
class MintegralRewardRequest(
    val context: Context,
    val unitId: String,
    val muteSetting: Int,
    val metadataProvider: MintegralInterceptor,
    val display: AdDisplay
) : androidx.work.i_2() {
    /** The unit id under the name the metadata lookup uses. */
    val instanceId: String
        get() = unitId

    /** The mute setting and the display under their other names. */
    val muteMode: Int
        get() = muteSetting

    val adDisplay: AdDisplay
        get() = display

    /**
     * Built lazily on the first isAvailable or show call, using the application context and
     * applying [muteSetting] once, at creation.
     */
    val handler: MBBidRewardVideoHandler by lazy {
        MBBidRewardVideoHandler(context.applicationContext, null, unitId).apply { playVideoMute(muteSetting) }
    }

    override fun isAvailable(): Boolean = handler.isBidReady

    override fun show(): AdDisplay {
        Logger.debug("MintegralCachedRewardedAd - show() called")
        // The same display is returned either way, so callers can read its streams whether or not
        // the video played.
        if (isAvailable()) handler.showFromBid() else display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        return display
    }
}
