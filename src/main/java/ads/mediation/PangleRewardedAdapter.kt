/*
 * Rewarded-ad adapter for Pangle built on BaseAdapter2. It counts as available once loadedAd is
 * set. show() attaches a PangleRewardedAdListener to the loaded ad and shows it on the foreground
 * activity through executorService. With no loaded ad or no foreground activity, it sends
 * NOT_READY on the display event stream instead. Either way it returns the same adDisplay.
 */
package ads.mediation

import android.content.Context
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import java.util.concurrent.ExecutorService

class PangleRewardedAdapter(
    placementId: String,
    context: Context,
    activityProvider: ActivityProvider,
    uiThreadExecutor: ExecutorService,
    metadataProvider: PangleInterceptor,
) : BaseAdapter2<PAGRewardedAd>(
    placementId,
    context,
    activityProvider,
    uiThreadExecutor,
    metadataProvider,
    Constants.AdType.REWARDED
), CachedAdResult<PAGRewardedAd, Int, Any?> {
    val adLoader: androidx.activity.f0_2 = androidx.activity.f0_2.f

    override val adapterName = "PangleRewardedAdapter"

    override fun isAvailable(): Boolean = loadedAd != null

    override fun show(): AdDisplay {
        Logger.debug("$adapterName - show() called")

        // Check if the ad is ready
        if (isAvailable()) {

            // If loadedAd is null here, the inner let yields null and the elvis sends NOT_READY.
            // The listener is set before show, so events from that show reach it.
            activityProvider.foregroundActivity?.let { activity ->
                loadedAd?.let { reward ->
                    reward.setAdInteractionListener(PangleRewardedAdListener(this))

                    // Only the show call runs on executorService, so show() can return before the
                    // ad appears.
                    executorService.execute {
                        reward.show(activity)
                    }
                }
            } ?: adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }

        // Callers get adDisplay at once and learn the outcome from its event stream.
        return adDisplay
    }
}
