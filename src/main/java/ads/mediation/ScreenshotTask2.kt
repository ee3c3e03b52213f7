/*
 * Captures a screenshot of an activity showing an interstitial or rewarded ad. It passes the image
 * to a reporter with its size, format, network version, trigger and show data. The network's
 * marketing name chooses between a network-specific capturer and a default capturer from the image
 * processor. No capture runs below Android 8.0 (API 26) or for other ad types, and then nothing is
 * reported.
 */
package ads.mediation

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import config.DebugConfig

internal class ActivityScreenshotTask(
    private val adapter: NetworkAdapter,
    private val activity: Activity,
    private val screenshotReporter: AdScreenshotReporter,
    private val adType: Constants.AdType,
    private val width: Int,
    private val height: Int,
    private val screenshotFormat: ImageFormat,
    private val screenshotTrigger: Int,
    private val placementShow: PlacementShow
) : Runnable {

    override fun run() {
        val networkMarketingName = adapter.marketingName

        // Only interstitial and rewarded map to a format; banners and other types give null and
        // skip capture.
        val adFormatNullable: AdImageProcessor.AdFormat? = when (adType) {
            Constants.AdType.INTERSTITIAL -> AdImageProcessor.AdFormat.INTERSTITIAL
            Constants.AdType.REWARDED -> AdImageProcessor.AdFormat.REWARDED
            else -> null
        }

        // The processor is read once here, and its capturers are used below.
        val processor = imageProcessor
        // For example, on API 25 this branch logs and returns null even for a rewarded ad.
        val bitmap: Bitmap? = if (Build.VERSION.SDK_INT < 26) {
            if (DebugConfig.loggingEnabled) {
                Log.d("Snoopy", "AdImageProcessor - Unable to take the pic; the OS is below Android O")
            }
            null
        } else if (adFormatNullable != null) {
            if (DebugConfig.loggingEnabled) {
                Log.d("Snoopy", "AdImageProcessor - Let's see what do we have in here")
            }
            val capturers = processor.capturers
            // Mintegral, AppLovin and Pangle use a separate capturer
            val capturer: ScreenCapturer = when (networkMarketingName) {
                Network.MINTEGRAL.marketingName,
                Network.APPLOVIN.marketingName,
                Network.PANGLE.marketingName -> capturers.networkSpecificCapturer
                else -> capturers.defaultCapturer
            }
            when (adFormatNullable) {
                AdImageProcessor.AdFormat.REWARDED -> capturer.captureRewarded(activity)
                AdImageProcessor.AdFormat.INTERSTITIAL -> capturer.captureInterstitial(activity)
            }
        } else {
            if (DebugConfig.loggingEnabled) {
                Log.e("Snoopy", "AdImageProcessor - ad format is null")
            }
            null
        }

        // Reporting happens only when a bitmap was produced.
        bitmap?.let { capturedBitmap ->
            screenshotReporter.reportScreenshot(
                capturedBitmap,
                width,
                height,
                screenshotFormat,
                adapter.marketingVersion,
                screenshotTrigger,
                placementShow
            )
        }
    }

}
