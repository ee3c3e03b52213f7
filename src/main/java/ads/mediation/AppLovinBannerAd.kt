/*
 * Holds an AppLovin banner view and runs its creation and destruction on the given executor, where
 * the display report is also sent. The banner size depends on the screen type. show reports
 * success without touching the view, and isAvailable always answers true.
 */
package ads.mediation

import android.app.Activity
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

class AppLovinBannerAd(
        val instanceId: String,
        activity: Activity,
        screenInfo: ScreenInfo,
        sdk: AppLovinSdk,
        val fetchFuture: SettableFuture<DisplayableFetchResult>,
        val executor: ExecutorService,
        val adDisplay: AdDisplay,
        val listener: AppLovinBannerListener
) : androidx.work.i_2() {

    /**
     * Tablets get LEADER and all other screens get BANNER.
     */
    val adSize: AppLovinAdSize = if (screenInfo.isTablet()) {
        AppLovinAdSize.LEADER
    } else {
        AppLovinAdSize.BANNER
    }

    /**
     * Stays null until the executor runs the task posted from init.
     */
    var appLovinAdView: AppLovinAdView? = null

    init {
        executor.execute {
            appLovinAdView = AppLovinAdView(sdk, adSize, instanceId, activity)
        }
    }

    override fun a() {
        executor.execute {
            // The safe call makes this a no-op if the creation task has not run yet.
            appLovinAdView?.destroy()
        }
    }

    override fun show(): AdDisplay {
        executor.execute {
            adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        }

        // Returned at once; the SUCCESS event arrives on the executor later.
        return adDisplay
    }

    override fun isAvailable(): Boolean = true

    interface BannerListener

    class AppLovinBannerListener : BannerListener
}
