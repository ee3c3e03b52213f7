/*
 * Wraps a Pangle interstitial in the shared base adapter so it can be shown through an AdDisplay.
 * show() sends NOT_READY when no ad is held or there is no foreground activity. Otherwise it
 * attaches an interaction listener bound to this adapter and hands the ad and the activity to a
 * task on the UI executor. Callers always get the adapter's adDisplay back and learn the outcome
 * from its event stream.
 */
package ads.mediation

import android.content.Context

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants

import pangle.PangleInterstitialInteractionListener

import java.util.concurrent.ExecutorService

class PangleInterstitialAdapter(
    instanceId: String,
    context: Context,
    activityProvider: ActivityProvider,
    uiExecutors: ExecutorService,
    metadataProvider: PangleInterceptor
) : BaseAdapter2<PAGInterstitialAd>(
    instanceId = instanceId,
    context = context,
    activityProvider = activityProvider,
    uiExecutors = uiExecutors,
    interceptor = metadataProvider,
    adType = Constants.AdType.INTERSTITIAL
), CachedAdWrapper<PAGInterstitialAd, Any?, Any?> {

    override val adapterName: String = "PangleInterstitialAdapter"

    val ownerRef: androidx.activity.f0_2 = androidx.activity.f0_2.i

    override fun isAvailable(): Boolean = ad != null

    override fun show(): AdDisplay {
        if (!isAvailable()) {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            run errorf@{
                activityProvider.getForegroundActivity()?.run {
                    ad?.let {
                        // The listener is attached before the UI task is queued, so interactions
                        // from the moment of display onward reach this adapter.
                        it.setAdInteractionListener(PangleInterstitialInteractionListener(this@PangleInterstitialAdapter))
                        uiExecutors.execute(
                            androidx.appcompat.app.f_2(13, it, this)
                        )
                        // Leaves only the labelled block, which skips the NOT_READY fallback
                        // below; show() still goes on to return adDisplay.
                        return@errorf
                    }
                }

                // If ad is not available or the foreground activity is null,
                // send NOT_READY event.
                adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
            }
        }
        return adDisplay
    }
}
