/*
 * Captures a deferred ad screenshot: run() hands every value stored at construction to the owner's
 * captureScreenshotNow, so nothing happens until the task is run.
 */
package ads.mediation

import android.app.Activity
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.NetworkAdapter

class ScheduledScreenshotTask(
    private val adapter: NetworkAdapter,
    private val activity: Activity,
    private val owner: AdScreenshotReporter,
    private val adType: Constants.AdType,
    private val xPosition: Int,
    private val yPosition: Int,
    private val screenshotFormat: ImageFormat,
    private val placementShow: PlacementShow
) : Runnable {

    override fun run() {
        // Every run passes the fixed argument 1; its meaning is defined by captureScreenshotNow.
        owner.captureScreenshotNow(
            activity,
            adapter,
            adType,
            screenshotFormat,
            xPosition,
            yPosition,
            1,
            placementShow
        )
    }

}
