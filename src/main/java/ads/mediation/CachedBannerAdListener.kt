/*
 * Passes a cached banner's ad listener callbacks on to the banner object and to the fetch result
 * future. A successful load and a failed load each settle fetchResultFuture: success sets it with
 * the banner itself, and failure sets it with a FetchFailure. Clicks and impressions go to the
 * banner's notify methods.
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

class CachedBannerAdListener(
    private val banner: GamCachedBannerAd,
    private val fetchResultFuture: SettableFuture<DisplayableFetchResult>
) :
    AdListener() {

    override fun onAdClicked() {
        banner.notifyClicked()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The banner records the raw load error before the future is settled.
        banner.reportLoadError(loadAdError)
        // Codes not listed fall to UNKNOWN; for example, a no-fill error maps to NO_FILL and its
        // message is kept in the FetchFailure.
        val requestFailure = when (loadAdError.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> RequestFailure.INTERNAL
            AdRequest.ERROR_CODE_INVALID_REQUEST -> RequestFailure.CONFIGURATION_ERROR
            AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestFailure.NETWORK_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> RequestFailure.NO_FILL
            else -> RequestFailure.UNKNOWN
        }

        fetchResultFuture.set(
            DisplayableFetchResult(FetchFailure(requestFailure, loadAdError.message))
        )
    }

    override fun onAdImpression() {
        Logger.debug("GAMCachedBannerAd - onImpression() triggered")
        banner.notifyImpression()
    }

    override fun onAdLoaded() {
        Logger.debug("GAMCachedBannerAd - onLoad() triggered")
        fetchResultFuture.set(DisplayableFetchResult(banner))
    }
}
