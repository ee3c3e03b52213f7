/*
 * Cached rewarded ad backed by an InMobiInterstitial that other code sets, with availability
 * following its isReady flag. show sends NOT_READY at once when the ad is not ready. Otherwise it
 * submits a SwitchRunnable for this ad to the executor and returns without waiting, so later
 * results arrive on the returned display.
 */
package ads.mediation

import android.content.Context

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.inmobi.ads.InMobiInterstitial

import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService

import androidx.activity.SwitchRunnable
import androidx.work.i_2

class InMobiCachedRewardedAd(
    private val cacheKey: Long,
    private val context: Context,
    private val cpraExtra: LinkedHashMap<*, *>,
    private val executor: ExecutorService,
    val display: AdDisplay
) : i_2() {

    var inMobiInterstitial: InMobiInterstitial? = null
    /**
     * Includes cacheKey so log lines from separate cached instances can be told apart.
     */
    val logTag = "InMobiCachedRewardedAd ($cacheKey)"

    var loader: InMobiRewardedListener? = null

    override fun isAvailable(): Boolean = inMobiInterstitial?.isReady ?: false

    override fun show(): AdDisplay {
        Logger.debug("$logTag - show() called")

        if (!isAvailable()) {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            executor.execute(SwitchRunnable(this, 17))
        }

        return display
    }
}
