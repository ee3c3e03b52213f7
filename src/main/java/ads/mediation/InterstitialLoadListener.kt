/*
 * Bridges Google's interstitial load callback to a settable fetch future. Each outcome is first
 * reported to the cached-ad adapter, and then the future is completed. A load completes it with
 * the adapter as a displayable result. A failure completes it with a FetchFailure whose type is
 * mapped from the Google error code.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadListener(
    private val adapter: GoogleCachedInterstitialAd,
    private val fetchResult: SettableFuture<DisplayableFetchResult>
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        adapter.onLoad(interstitialAd)
        fetchResult.set(DisplayableFetchResult(adapter))
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        adapter.onLoadError(loadError)
        // Codes other than the four listed map to UNKNOWN. The Google error message is carried
        // into the FetchFailure unchanged.
        val requestFailure = when (loadError.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> RequestFailure.INTERNAL
            AdRequest.ERROR_CODE_INVALID_REQUEST -> RequestFailure.CONFIGURATION_ERROR
            AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestFailure.NETWORK_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> RequestFailure.NO_FILL
            else -> RequestFailure.UNKNOWN
        }
        fetchResult.set(DisplayableFetchResult(FetchFailure(requestFailure, loadError.message)))
    }
}
