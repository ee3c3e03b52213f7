/*
 * Captures ad screenshots on a background executor and reports them, Base64-encoded, to the
 * analytics reporter together with how long the placement show has been running.
 * captureScreenshotNow hands an ActivityScreenshotTask to the executor at once. scheduleScreenshot
 * and scheduleViewScreenshot schedule an activity or view task to run after delay milliseconds.
 * Each task is given this reporter, and all three entry points return without doing anything below
 * Android O. reportScreenshot scales, compresses and encodes a finished bitmap.
 */
package ads.mediation

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

class AdScreenshotReporter(
    private val analyticsReporter: AdEventReporter,
    executorService: ScheduledThreadPoolExecutor,
    private val clockHelper: Utils.a_2
) {

    /**
     * Kept as the ScheduledExecutorService interface; execute and schedule are the only calls made
     * on it in this class.
     */
    private val executor: ScheduledExecutorService = executorService

    fun captureScreenshotNow(
        activity: Activity,
        adapter: NetworkAdapter,
        adType: Constants.AdType,
        screenshotFormat: ImageFormat,
        width: Int,
        height: Int,
        screenshotTrigger: ScreenshotTrigger,
        placementShow: PlacementShow
    ) {
        // The same guard is repeated in every entry point, so on older devices no task is created
        // and no screenshot is reported from these calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.debug("AdImageReporter - Unable to take the pic; the OS is below Android O")
            return
        }

        ActivityScreenshotTask(
            adapter,
            activity,
            this,
            adType,
            height,
            width,
            screenshotFormat,
            screenshotTrigger,
            placementShow
        ).also(executor::execute)
    }

    fun scheduleScreenshot(
        activity: Activity,
        adapter: NetworkAdapter,
        adType: Constants.AdType,
        screenshotFormat: ImageFormat,
        width: Int,
        height: Int,
        placementShow: PlacementShow,
        delay: Long
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.debug("AdImageReporter - Unable to take the pic; the OS is below Android O")
            return
        }

        ScheduledScreenshotTask(
            adapter,
            activity,
            this,
            adType,
            width,
            height,
            screenshotFormat,
            placementShow
        ).also {
            // The task runs once after delay milliseconds; the returned future is dropped, so the
            // task cannot be cancelled from here.
            executor.schedule(it, delay, TimeUnit.MILLISECONDS)
        }
    }

    fun scheduleViewScreenshot(
        adapter: NetworkAdapter,
        view: View,
        screenshotFormat: ImageFormat,
        width: Int,
        height: Int,
        screenshotTrigger: ScreenshotTrigger,
        placementShow: PlacementShow,
        delay: Long
    ) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.debug("AdImageReporter - Unable to take the pic; the OS is below Android O")
            return
        }

        ViewScreenshotTask(
            adapter,
            view,
            this@AdScreenshotReporter,
            height,
            width,
            screenshotFormat,
            screenshotTrigger,
            placementShow
        ).also {
            executor.schedule(it, delay, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * quality is the target length in pixels of the bitmap's shorter side, with 0 meaning keep the
     * original size; compressionQuality is clamped before use.
     */
    fun reportScreenshot(
        bitmap: Bitmap,
        quality: Int,
        compressionQuality: Int,
        format: ImageFormat,
        errorMessage: String?,
        screenshotTrigger: ScreenshotTrigger,
        placementShow: PlacementShow
    ) {
        // Scales the picture so that its shorter side matches the requested size
        val testModeBitmap = quality.takeIf { it != 0 }?.let {
            // Example: a 1080x1920 bitmap with quality 540 gives 540/1080 = 0.5, so it is scaled
            // to 540x960. A quality above the shorter side enlarges the bitmap instead, and the
            // new sizes are truncated by toInt.
            val shrinkingRatio = it / min(bitmap.width, bitmap.height).toDouble()

            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * shrinkingRatio).toInt(),
                (bitmap.height * shrinkingRatio).toInt(),
                true
            )
        } ?: bitmap

        // For example, 150 becomes 100 and -5 becomes 0.
        val compressionQualityRangeSafe = compressionQuality.coerceIn(0, 100)

        val baos = ByteArrayOutputStream().use {
            testModeBitmap.compress(
                format.compressFormat,
                compressionQualityRangeSafe,
                it
            )

            // The bitmap is recycled right after compression. When quality is 0 this is the
            // caller's own bitmap, which must not be drawn or reused afterwards.
            testModeBitmap.recycle()

            // The use block yields the Base64 bytes, so baos holds the encoded output, not the
            // stream.
            Base64.getEncoder()
                .encode(it.toByteArray())
        }
        val encodedAdScreenshot = String(baos, charset = Charsets.UTF_8)

        // PNG is lossless and Bitmap.compress ignores its quality argument, so 100 is reported for
        // it.
        val actualQToUse = if (format == ImageFormat.PNG) 100 else compressionQualityRangeSafe

        val now = System.currentTimeMillis()
        // Milliseconds since the placement show was created.
        val showLatency = now - placementShow.createdAt

        analyticsReporter.reportAdImpression(
            placementShow,
            encodedAdScreenshot,
            format.extension,
            actualQToUse,
            showLatency,
            errorMessage,
            screenshotTrigger
        )
    }

}
