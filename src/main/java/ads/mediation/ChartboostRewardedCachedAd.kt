/*
 * Wraps one Chartboost Rewarded ad. rewardedAd stays null until other code sets it, and
 * fetchResult is likewise left for others to complete. show either asks the SDK to show the ad or
 * sends NOT_READY on the display stream. In both cases it returns the same AdDisplay, so the
 * caller watches for the outcome there.
 */
package ads.mediation

import com.chartboost.sdk.ads.Rewarded
import com.fyber.fairbid.adtransparency.interceptors.chartboost.ChartboostInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

import callbacks.ErrorPair

class ChartboostRewardedCachedAd(
    val location: String,
    val metadataProvider: ChartboostInterceptor,
    val display: AdDisplay
) : CachedAdResult<Rewarded, ErrorPair, Any?> {

    var rewardedAd: Rewarded? = null
    val fetchResult: SettableFuture<DisplayableFetchResult> = SettableFuture.create<DisplayableFetchResult>()
    val adDisplay: AdDisplay get() = display

    /**
     * False while rewardedAd is null, so an unset ad always takes the NOT_READY branch of show.
     */
    override fun isAvailable(): Boolean = rewardedAd?.isCached ?: false

    override fun show(): AdDisplay {
        Logger.debug("ChartboostRewardedCachedAd - show() called")

        if (isAvailable() && rewardedAd != null) {
            rewardedAd?.show()
        } else {
            Logger.error("ChartboostInterstitialCachedAd - Rewarded was not loaded")
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }

        return display
    }
}
