/*
 * Wraps an AppLovin incentivized interstitial for display. rewardedAd starts null and must be
 * assigned elsewhere before it can be shown, and adListener receives every callback from show.
 * show either starts the ad or reports NOT_READY, and returns the same display in both cases.
 */
package ads.mediation

import android.content.Context
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.adtransparency.interceptors.applovin.AppLovinInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import androidx.work.i_2

class AppLovinCachedRewardedAd(
    val adUnitId: String,
    private val context: Context,
    val sdk: AppLovinSdk,
    val fetchFuture: SettableFuture<DisplayableFetchResult>,
    val metadataProvider: AppLovinInterceptor,
    val display: AdDisplay
) : i_2() {

    /**
     * Null until assigned; isAvailable stays false while it is null.
     */
    var rewardedAd: AppLovinIncentivizedInterstitial? = null

    val adListener = RewardedAdListener(this)

    override fun isAvailable(): Boolean =
        rewardedAd?.isAdReadyToDisplay ?: false

    override fun show(): AdDisplay {
        if (isAvailable()) {
            // The same listener object is passed for all four listener roles that show accepts.
            rewardedAd?.show(context, adListener, adListener, adListener, adListener)
        } else {
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
            Logger.error("Ad is not ready")
        }
        return display
    }
}
