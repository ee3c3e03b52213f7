/*
 * Turns AdMob rewarded-ad load and show callbacks into events on one shared AdDisplay, and shows
 * the ad on request. loadedAd holds the ad from the last successful load. A load error or a show
 * error clears it, and isAvailable depends on it. show reports NOT_READY at once unless an ad is
 * held. Otherwise it runs the AdMob show on the executor with the current foreground activity. The
 * later show callbacks then feed the click, display, reward, close and metadata listeners on
 * adDisplay.
 */
package ads.mediation

import android.app.Application
import android.content.Context
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.adtransparency.interceptors.admob.AdMobInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.ExecutorService

class AdMobRewardedAdWrapper(
    val instanceId: String,
    val context: Context,
    val activityProvider: ActivityProvider,
    val executor: ExecutorService,
    val activityInterceptor: RewardedActivityInterceptor,
    val adapter: AdMobAdapter,
    val metadataInterceptor: AdMobInterceptor,
    val adDisplay: AdDisplay
) : AdMobCachedRewardedAd() {

    /**
     * Null until onLoadSuccess runs, and reset to null by onLoadError and onShowError. That makes
     * a failed ad unavailable, so a later show() sends NOT_READY instead of replaying it.
     */
    var loadedAd: RewardedAd? = null

    override fun onLoadStart() {
        // Marks the billable-impression listener as set when loading starts, before any show
        // happens.
        adDisplay.billableImpressionListener.set(true)
    }

    override fun onLoadError(error: AdError) {
        Logger.debug("AdMobCachedRewardedAd - onFetchError() triggered - ${error.code} - ${error.message}.")
        loadedAd = null
    }

    override fun onLoadSuccess(rewardedAd: RewardedAd) {
        Logger.debug("AdMobCachedRewardedAd - onLoad() triggered")
        loadedAd = rewardedAd
    }

    override fun onShowStart() {
        Logger.debug("AdMobCachedRewardedAd - onClick() triggered")
        // This callback sends a click event on adDisplay's click stream.
        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onShowError(error: AdError) {
        Logger.debug("AdMobCachedRewardedAd - onShowError() triggered - ${error.code} - ${error.message}.")
        loadedAd = null
        // The interceptor is cast to Application.ActivityLifecycleCallbacks before it is passed to
        // the provider.
        activityProvider.a(activityInterceptor as Application.ActivityLifecycleCallbacks)
        adDisplay.displayEventStream.sendEvent(DisplayResult(AdUtils.toDisplayError(error)))
    }

    override fun onShowSuccess() {
        Logger.debug("AdMobCachedRewardedAd - onClose() triggered")
        if (!adDisplay.rewardListener.isDone) {
            // we've closed the ad before the reward callback fired so we didn't receive the ad reward
            adDisplay.rewardListener.set(false)
        }
        // Close is set only after the reward outcome has been resolved, so anyone waiting on close
        // can rely on rewardListener being done.
        adDisplay.closeListener.set(true)
    }

    override fun onClick() {
        Logger.debug("AdMobCachedRewardedAd - onImpression() triggered")
        // Display SUCCESS is sent first. The metadata lookup then completes
        // reportAdMetadataListener with Result.success(report) or Result.failure(exception).
        adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)

        metadataInterceptor.getMetadataForInstance(
            Constants.AdType.REWARDED,
            instanceId,
            object : MetadataStore.MetadataCallback {
                override fun onSuccess(adMetadata: MetadataReport) {
                    adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
                }

                override fun onError(error: MissingMetadataException) {
                    Logger.debug("AdMobCachedRewardedAd - $error")
                    adDisplay.reportAdMetadataListener.set(Result.failure(error))
                }
            }
        )
    }

    override fun isAvailable() = loadedAd != null

    override fun show(): AdDisplay {
        Logger.debug("AdMobCachedRewardedAd - show() called")
        // Returns early with the same adDisplay, so the caller handles the not-ready result
        // through the usual display stream.
        if (!isAvailable()) {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
            return adDisplay
        }

        // If there is no foreground activity, the elvis branch sends an INTERNAL_ERROR display
        // result. loadedAd is read again inside the task, so it is skipped if the ad was cleared
        // before the executor ran.
        activityProvider.getForegroundActivity()?.let { activity ->
            executor.execute {
                loadedAd?.show(activity, adapter)
            }
        } ?: adDisplay.displayEventStream.sendEvent(
            DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.INTERNAL_ERROR,
                    "There's no activity to start showing the ad",
                    RequestFailure.INTERNAL
                )
            )
        )

        // Every path returns adDisplay. Whether the show succeeded or failed arrives later through
        // its streams.
        return adDisplay
    }
}
