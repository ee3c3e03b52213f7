/*
 * Takes a screenshot of an ad view and hands it to the reporter. On Android O and later it picks a
 * photographer by the adapter's marketing name. Mintegral, AppLovin and Pangle get the primary
 * photographer, and other networks get the fallback. Below O it only logs. A capture that throws
 * is logged and leaves the screenshot null, and then nothing is reported.
 */
package ads.mediation

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View

import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter

class ViewScreenshotTask(
    private val adapter: NetworkAdapter,
    private val view: View,
    internal val photographer: AdScreenshotReporter,
    private val originalWidth: Int,
    private val originalHeight: Int,
    private val screenshotFormat: ScreenshotFormat,
    val screenshotTrigger: Int,
    val placementShow: PlacementShow
) : Runnable {

    override fun run() {
        val networkName = adapter.marketingName
        var screenshot: Bitmap? = null
        // Read when the task runs, so the photographers come from the holder's value at that
        // moment.
        val photographersBundle = AdImageProcessor.holder.value
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (NumberUtils.debugLoggingEnabled) {
                Log.d("Snoopy", "AdImageProcessor - Unable to take the pic; the OS is below Android O")
            }
        } else {
            if (NumberUtils.debugLoggingEnabled) {
                Log.d("Snoopy", "AdImageProcessor - Let's see what do we have in here")
            }

            // This local shadows the photographer property. The reportScreenshot call further down
            // uses the property, the AdScreenshotReporter, not this local.
            val photographer = if (networkName == Network.MINTEGRAL.marketingName
                || networkName == Network.APPLOVIN.marketingName
                || networkName == Network.PANGLE.marketingName) {
                photographersBundle.primaryPhotographer
            } else {
                photographersBundle.fallbackPhotographer
            }

            try {
                // The view is captured at the given original width and height, and the same sizes
                // are passed on with the report.
                screenshot = photographer.takePicture(view, originalWidth, originalHeight)
            } catch (exception: Exception) {
                if (NumberUtils.debugLoggingEnabled) {
                    Log.w("Snoopy", "ViewPhotographer - Not proceeding with taking a screenshot due to \uD83D\uDC47")
                }
                exception.printStackTrace()
            }
        }

        if (screenshot != null) {
            photographer.reportScreenshot(
                screenshot,
                originalWidth,
                originalHeight,
                screenshotFormat,
                adapter.marketingVersion,
                screenshotTrigger,
                placementShow
            )
        }
    }
}
