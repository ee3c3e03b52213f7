/*
 * Bridges Google Mobile Ads banner callbacks into one fetch. A load completes the shared future
 * with the owning ad, and a load failure completes it with a mapped failure. Clicks go to the
 * owner's show-start hook, and impressions go to its load-start hook.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class AdMobBannerListener(
     val owner: AdMobCachedBannerAd,
     val fetchResult: SettableFuture<DisplayableFetchResult>
) : AdListener() {

    override fun onAdClicked() {
        owner.onShowStart()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The owner hears of the error before the future is set, so its handling starts before any
        // waiter is released.
        owner.onShowError2(adError)
        // Only these four codes get their own category, and any other code becomes UNKNOWN.
        val requestFailure = when (adError.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> RequestFailure.INTERNAL
            AdRequest.ERROR_CODE_INVALID_REQUEST -> RequestFailure.CONFIGURATION_ERROR
            AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestFailure.NETWORK_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> RequestFailure.NO_FILL
            else -> RequestFailure.UNKNOWN
        }
        val failure = DisplayableFetchResult(FetchFailure(requestFailure, adError.message))
        fetchResult.set(failure)
    }

    override fun onAdImpression() {
        Logger.debug("AdMobCachedBannerAd - onImpression() triggered")
        owner.onLoadStart()
    }

    override fun onAdLoaded() {
        Logger.debug("AdMobCachedBannerAd - onLoad() triggered")
        // On success the owner itself is the result, so the waiter receives the ad to show.
        fetchResult.set(DisplayableFetchResult(owner))
    }
}
