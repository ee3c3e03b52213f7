/*
 * Wraps a Google Ad Manager interstitial and bridges its callbacks to an AdDisplay. Load and
 * fetch-error callbacks set or clear cachedAd, which alone decides isAvailable. show() then hands
 * the ad to the executor with the foreground activity, or emits NOT_READY or an internal error
 * instead. Impression, click, billable impression and close callbacks feed the display's streams,
 * and an impression also starts a metadata lookup whose outcome settles reportAdMetadataListener.
 * A show error clears the cached ad, passes the interceptor to the activity provider's a method,
 * and sends the mapped display error.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import java.util.concurrent.ExecutorService

class GamCachedInterstitialAd(
    val networkInstanceId: String,
    val context: Context,
    val activityProvider: ActivityProvider,
    val executor: ExecutorService,
    val interstitialAdActivityInterceptor: RewardedActivityInterceptor,
    val adapter: GAMAdapter,
    val metadataProvider: MetadataProvider,
    val adDisplay: AdDisplay,

    ) : AdManagerInterstitialCachedAd() {

    /**
     * Non-null only between a successful load and a later fetch or show error; isAvailable and
     * show both read it.
     */
    var cachedAd: AdManagerInterstitialAd? = null

    override fun onAdLoaded(value: Any) {
        val ad = value as AdManagerInterstitialAd

        Logger.debug("GAMCachedInterstitialAd - onLoad() triggered")

        cachedAd = ad
    }

    override fun onFetchError3(error: AdError) {
        Logger.debug("GAMCachedInterstitialAd - onFetchError() triggered - ${error.code} - ${error.message}.")

        cachedAd = null
    }

    override fun onAdClick() {
        Logger.debug("GAMCachedInterstitialAd - onClick() triggered")

        adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdClose() {
        Logger.debug("GAMCachedInterstitialAd - onClose() triggered")

        adDisplay.closeListener.set(true)
    }

    override fun onBillableImpression() {
        adDisplay.billableImpressionListener.set(true)
    }

    override fun onAdImpression() {
        Logger.debug("GAMCachedInterstitialAd - onImpression() triggered")
        adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        // SUCCESS is sent before metadata is requested; either outcome of the lookup is wrapped in
        // a Kotlin Result and set on reportAdMetadataListener, so that listener is settled on both
        // paths.
        metadataProvider.getMetadataForInstance(
            Constants.AdType.INTERSTITIAL,
            networkInstanceId,
            object : MetadataStore.MetadataCallback {
                override fun onSuccess(adMetadata: MetadataReport) {
                    adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
                }

                override fun onError(error: MissingMetadataException) {
                    Logger.debug("GAMCachedInterstitialAd - $error")
                    adDisplay.reportAdMetadataListener.set(Result.failure(error))
                }
            }
        )
    }

    override fun onShowError4(error: AdError) {
        Logger.debug("GAMCachedInterstitialAd - onShowError() triggered - ${error.code} - ${error.message}.")

        // Clearing the ad makes isAvailable false, so a later show() reports NOT_READY until a new
        // load arrives.
        cachedAd = null

        activityProvider.a(interstitialAdActivityInterceptor as Application.ActivityLifecycleCallbacks)
        val displayResult = DisplayResult(AdUtils.toDisplayError(error))
        adDisplay.displayEventStream.sendEvent(displayResult)
    }

    override fun isAvailable(): Boolean {
        return cachedAd != null
    }

    override fun show(): AdDisplay {
        Logger.debug("GAMCachedInterstitialAd - show() called")

        if (isAvailable()) {

            // The foreground activity is read on the calling thread while the actual show runs on
            // the executor; cachedAd is read again there and may be null by then, in which case
            // nothing is shown.
            activityProvider.foregroundActivity?.let { activity ->
                executor.execute {
                    cachedAd?.show(activity)
                }
            } ?: run {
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
        return adDisplay
    }
}
