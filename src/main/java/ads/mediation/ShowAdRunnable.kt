/*
 * Takes a screenshot of the current foreground activity by passing it to the owner's
 * captureScreenshotNow, along with the stored adapter, ad type, format, size and placement show.
 */
package ads.mediation

import android.app.Activity

import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.NetworkAdapter

class ShowAdRunnable(
    val activityProvider: ActivityProvider,
    val owner: AdScreenshotReporter,
    val adapter: NetworkAdapter,
    val adType: Constants.AdType,
    val screenshotFormat: ImageFormat,
    val width: Int,
    val height: Int,
    val placementShow: PlacementShow
): Runnable {
    override fun run() {
        val foregroundActivity: Activity? = activityProvider.foregroundActivity

        // When no activity is in the foreground, the run does nothing and no screenshot is taken.
        if (foregroundActivity != null) {
            owner.captureScreenshotNow(
                foregroundActivity,
                adapter,
                adType,
                screenshotFormat,
                width,
                height,
                2,
                placementShow
            )
        }
    }
}
