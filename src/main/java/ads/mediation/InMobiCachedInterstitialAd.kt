/*
 * Holds an InMobi interstitial for a placement and shows it through the shared AdDisplay. The ad
 * is available only when it is set and reports ready. show() returns the same adDisplay in every
 * case, so callers follow the outcome through its event stream.
 */
package ads.mediation

import android.content.Context
import androidx.work.i_2
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.inmobi.ads.InMobiInterstitial
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService

class InMobiCachedInterstitialAd(
    val placementId: Long,
    val context: Context,
    val cpraExtra: LinkedHashMap<String, Any?>,
    val executor: ExecutorService,
    val adDisplay: AdDisplay
) : i_2() {

    var ad: InMobiInterstitial? = null
    val displayName = "InMobiCachedInterstitialAd ($placementId)"
    var fallbackResult: InMobiInterstitialListener? = null

    override fun isAvailable() = ad?.isReady == true

    override fun show(): AdDisplay {
        Logger.debug("$displayName - show() called")

        if (!isAvailable()) {
            // An ad that is not ready is reported as NOT_READY on the display stream instead of
            // being shown.
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            executor.execute {
                // ad is read again inside the task, so if it has been cleared by then, nothing is
                // shown.
                ad?.show()
            }
        }

        return adDisplay
    }
}
