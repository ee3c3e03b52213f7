/*
 * Bridges one loaded Google interstitial to the mediation's display objects. The load listener
 * calls onLoad or onLoadError, which set or clear the held ad. show then either reports why it
 * cannot show, or hands the ad and the foreground activity to the executor. From then on the SDK's
 * full screen callbacks feed the display's result stream, click stream, billable impression, close
 * listener and metadata report, which the full screen relays observe.
 */
package ads.mediation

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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.ExecutorService

/**
 * One AdMob interstitial of a network instance: it holds the ad its load listener hands it and
 * reports the ad's full screen events to its display.
 */
class GoogleCachedInterstitialAd(
    val instanceId: String,
    val activityProvider: ActivityProvider,
    val executor: ExecutorService,
    val metadataInterceptor: AdMobInterceptor,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {
    /** Set by a successful load, cleared by a load or show error. */
    var loadedAd: InterstitialAd? = null

    fun onLoad(ad: InterstitialAd) {
        Logger.debug("AdMobCachedInterstitialAd - onLoad() triggered")
        // The callback is attached before the ad is stored, so any ad that show can reach always
        // reports its events.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Logger.debug("AdMobCachedInterstitialAd - onImpression() triggered")
                // Success is sent before the metadata lookup starts; the lookup's outcome arrives
                // later through its own listener, wrapped as a Result.
                adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
                metadataInterceptor.getMetadataForInstance(Constants.AdType.INTERSTITIAL, instanceId,
                    object : MetadataStore.MetadataCallback {
                        override fun onSuccess(adMetadata: MetadataReport) {
                            adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
                        }

                        override fun onError(error: MissingMetadataException) {
                            adDisplay.reportAdMetadataListener.set(Result.failure(error))
                        }
                    })
            }

            override fun onAdImpression() {
                // Billable impressions come from this separate impression callback, not from the
                // show callback.
                adDisplay.billableImpressionListener.set(true)
            }

            override fun onAdClicked() {
                Logger.debug("AdMobCachedInterstitialAd - onClick() triggered")
                adDisplay.clickEventStream.sendEvent(true)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Logger.debug("AdMobCachedInterstitialAd - onShowError() triggered - ${error.code} - ${error.message}.")
                // Clearing the ad first makes isAvailable false before the error reaches the
                // display.
                loadedAd = null
                adDisplay.displayEventStream.sendEvent(DisplayResult(AdUtils.toDisplayError(error)))
            }

            override fun onAdDismissedFullScreenContent() {
                Logger.debug("AdMobCachedInterstitialAd - onClose() triggered")
                adDisplay.closeListener.set(true)
            }
        }
        loadedAd = ad
    }

    fun onLoadError(error: LoadAdError) {
        Logger.debug("AdMobCachedInterstitialAd - onFetchError() triggered - ${error.code} - ${error.message}.")
        loadedAd = null
    }

    override fun isAvailable(): Boolean = loadedAd != null

    override fun show(): AdDisplay {
        Logger.debug("AdMobCachedInterstitialAd - show() called")
        if (!isAvailable()) {
            // show does not throw when nothing is loaded; callers learn the outcome through the
            // display, which is returned in every case.
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
            return adDisplay
        }
        // The ad is read again inside the task, so if an error cleared it in between, the task
        // does nothing. With no foreground activity, an internal error is sent instead.
        activityProvider.foregroundActivity?.let { activity ->
            executor.execute { loadedAd?.show(activity) }
        } ?: adDisplay.displayEventStream.sendEvent(
            DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.INTERNAL_ERROR,
                    "There's no activity to start showing the ad",
                    RequestFailure.INTERNAL
                )
            )
        )
        return adDisplay
    }
}
