/*
 * Holds one loaded GAM rewarded ad and turns its load, show and callback events into signals on
 * the shared AdDisplay. onLoad stores the ad, which makes isAvailable true, and fetch or show
 * errors clear it. show posts the display to the executor with a RewardedAdCallback, which routes
 * full-screen callbacks back into onImpression, onClick, onClose, onShowError and
 * onBillableImpression. On impression, metadata for this instance is fetched asynchronously and
 * the outcome is set on the AdDisplay.
 */
package ads.mediation

import android.app.Application
import android.content.Context
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.ExecutorService

class GAMCachedRewardedAd(
    val networkInstanceId: String,
    val context: Context,
    val activityProvider: ActivityProvider,
    val executor: ExecutorService,
    val rewardedAdActivityInterceptor: RewardedAdActivityInterceptor,
    val adapter: GAMAdapter,
    val metadataProvider: MetadataProvider,
    val adDisplay: AdDisplay
) : CachedAd<RewardedAd>() {

    /**
     * Non-null only between a successful load and the next fetch or show error; isAvailable reads
     * it.
     */
    var scionAd: RewardedAd? = null

    override fun onFetchError(error: AdError) {
        Logger.debug("GAMCachedRewardedAd - onFetchError() triggered - ${error.code} - ${error.message}.")
        scionAd = null
    }

    override fun onLoad(ad: RewardedAd) {
        Logger.debug("GAMCachedRewardedAd - onLoad() triggered")
        scionAd = ad
    }

    override fun onClick() {
        Logger.debug("GAMCachedRewardedAd - onClick() triggered")
        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onClose() {
        Logger.debug("GAMCachedRewardedAd - onClose() triggered")
        // A close with no reward recorded completes the reward listener with false, so anything
        // waiting on it still gets an answer; a true set earlier by the reward callback is kept.
        if (!adDisplay.rewardListener.isDone) {
            adDisplay.rewardListener.set(false)
        }

        adDisplay.closeListener.set(true)
    }

    override fun onShowError(error: AdError) {
        Logger.debug("GAMCachedRewardedAd - onShowError() triggered - ${error.code} - ${error.message}.")
        // Clearing the ad makes isAvailable false, so a later show reports NOT_READY.
        scionAd = null
        activityProvider.a(rewardedAdActivityInterceptor as Application.ActivityLifecycleCallbacks)
        // The GAM error is converted by AdUtils.toDisplayError and sent as a failed DisplayResult.
        adDisplay.displayEventStream.sendEvent(DisplayResult(AdUtils.toDisplayError(error)))
    }

    override fun onImpression() {
        Logger.debug("GAMCachedRewardedAd - onImpression() triggered")
        adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        // The lookup is keyed by the REWARDED type and this instance id; either branch completes
        // reportAdMetadataListener with a Result.
        metadataProvider.getMetadataForInstance(
            Constants.AdType.REWARDED,
            networkInstanceId,
            object : MetadataStore.MetadataCallback {
                override fun onError(error: MissingMetadataException) {
                    Logger.debug("GAMCachedRewardedAd - $error")
                    adDisplay.reportAdMetadataListener.set(Result.failure(error))
                }

                override fun onSuccess(adMetadata: MetadataReport) {
                    adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
                }
            }
        )
    }

    override fun onBillableImpression() {
        adDisplay.billableImpressionListener.set(true)
    }

    override fun isAvailable(): Boolean = scionAd != null

    override fun show(): AdDisplay {
        Logger.debug("GAMCachedRewardedAd - show() called")
        // There are three outcomes: no loaded ad sends NOT_READY, no foreground activity sends
        // INTERNAL_ERROR, and otherwise the show is posted to the executor.
        if (isAvailable()) {
            // The activity is read on the calling thread, before the executor task runs.
            val foregroundActivity = activityProvider.foregroundActivity
            if (foregroundActivity != null) {
                executor.execute {
                    // A single callback object serves as both the full-screen content callback and
                    // the reward listener.
                    val callback = RewardedAdCallback(this)
                    // The ad is read again here because an error may clear it between the check
                    // above and the moment the task runs.
                    scionAd?.let { ad ->
                        ad.fullScreenContentCallback = callback
                        ad.show(foregroundActivity, callback)
                    }
                }
            } else {
                adDisplay.displayEventStream.sendEvent(
                    DisplayResult(
                        DisplayResult.Error(
                            DisplayResult.ErrorType.INTERNAL_ERROR,
                            "There's no activity to start showing the ad",
                            RequestFailure.INTERNAL
                        )
                    )
                )
            }
        } else {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }
        // Returned immediately; display results arrive later as events on this object.
        return adDisplay
    }

}
