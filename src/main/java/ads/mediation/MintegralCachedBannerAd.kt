/*
 * Holds a cached banner for one unit ID and, on show, emits a display result into the shared
 * AdDisplay stream. The result is a banner display wrapper when both a banner view and a
 * foreground activity exist, and a NOT_READY error otherwise.
 */
package ads.mediation

import android.content.Context
import android.widget.FrameLayout
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

class MintegralCachedBannerAd(
    val unitId: String,
    val context: Context,
    val activityProvider: ActivityProvider,
    val config: ScreenInfo,
    val metadataInterceptor: MintegralInterceptor,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {
    /**
     * Starts as null; show() treats null as not ready.
     */
    var bannerView: MBBannerView? = null
    var bannerContainer: FrameLayout? = null

    val bannerSize: BannerSize =  BannerSize(if (config.isTablet()) 3 else 4, 0, 0)

    override fun show(): AdDisplay {
        Logger.debug("MintegralCachedBannerAd - show() called")

        val banner = bannerView
        val foregroundActivity = activityProvider.getForegroundActivity()
        // wasShown is only a marker: Unit when the display event was sent, null when either
        // precondition failed.
        val wasShown = if (banner != null && foregroundActivity != null) {
            MintegralBannerDisplay(banner, activityProvider, foregroundActivity).let {
                adDisplay.displayEventStream.sendEvent(DisplayResult(it))
            }
            Unit
        } else {
            null
        }

        if (wasShown == null) {
            adDisplay.displayEventStream.sendEvent(
                DisplayResult(
                    DisplayResult.Error(
                        DisplayResult.ErrorType.NOT_READY,
                        "Error when showing",
                        RequestFailure.INTERNAL
                    )
                )
            )
        }

        // The same AdDisplay is returned in both cases, so the caller reads the outcome from its
        // event stream.
        return adDisplay
    }

    /**
     * Returns true without checking bannerView; readiness is decided only in show().
     */
    override fun isAvailable(): Boolean {
        return true
    }

}
