/*
 * Completes a fetch future from an ad-load callback. A loaded ad resolves it with the adapter, and
 * a failure resolves it with a FetchFailure mapped from the load error.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialLoadCallback(
    val adapter: GamCachedInterstitialAd,
    val fetchResult: SettableFuture<DisplayableFetchResult>
) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The adapter is told first on both paths, so its state is updated before anything waiting
        // on fetchResult resumes.
        adapter.onFetchError(loadAdError)
        val fetchFailure = FetchFailure(
            when (loadAdError.getCode()) {
                AdRequest.ERROR_CODE_INVALID_REQUEST -> RequestFailure.CONFIGURATION_ERROR
                AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestFailure.NETWORK_ERROR
                AdRequest.ERROR_CODE_NO_FILL -> RequestFailure.NO_FILL
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> RequestFailure.INTERNAL
                else -> RequestFailure.UNKNOWN
            },
            loadAdError.getMessage()
        )

        fetchResult.set(DisplayableFetchResult(fetchFailure))
    }

    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        adapter.onAdLoaded(interstitialAd)

        fetchResult.set(DisplayableFetchResult(adapter))
    }
}
