/*
 * Bridges the Google Mobile Ads rewarded load callback to a cached ad and a fetch future. The
 * constructor that is called sets kind, 0 for the AdMob wrapper and 1 for the GAM ad, and kind
 * then chooses the cast used to notify the cached ad. Each load outcome notifies the cached ad
 * first and then completes fetchResult, either with the cached ad or with a FetchFailure built
 * from the mapped code and the error message.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.CachedAd
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback : RewardedAdLoadCallback {

    /**
     * Only 0 or 1 is ever assigned, and any value other than 0 takes the else branches.
     */
    private val kind: Int
    private val cachedAd: CachedAd
    private val fetchResult: SettableFuture<DisplayableFetchResult>

    constructor(cachedAd: AdMobRewardedAdWrapper, fetchResult: SettableFuture<DisplayableFetchResult>) : super() {
        kind = 0
        this.fetchResult = fetchResult
        this.cachedAd = cachedAd
    }

    constructor(cachedAd: GamCachedRewardedAd, fetchResult: SettableFuture<DisplayableFetchResult>) : super() {
        kind = 1
        this.fetchResult = fetchResult
        this.cachedAd = cachedAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            // The casts rely on the constructor pairing: kind 0 always holds an
            // AdMobRewardedAdWrapper, and kind 1 a GamCachedRewardedAd.
            0 -> (cachedAd as CachedAdCallback<RewardedAd>).onLoadError(loadAdError)
            else -> (cachedAd as CachedAdBase2<RewardedAd>).onLoadError(loadAdError)
        }
        fetchResult.set(DisplayableFetchResult(FetchFailure(mapToFetchFailure(loadAdError), loadAdError.message)))
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        when (kind) {
            0 -> (cachedAd as CachedAdCallback<RewardedAd>).let {
                it.onLoadSuccess(rewardedAd)
                fetchResult.set(DisplayableFetchResult(it))
            }
            else -> (cachedAd as CachedAdBase2<RewardedAd>).let {
                it.onLoadSuccess(rewardedAd)
                fetchResult.set(DisplayableFetchResult(it))
            }
        }
    }

    /**
     * Only four codes are mapped, and ERROR_CODE_NO_FILL becomes NO_FILL, for example; any other
     * code becomes UNKNOWN.
     */
    private fun mapToFetchFailure(loadAdError: LoadAdError): RequestFailure {
        return when (loadAdError.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> RequestFailure.INTERNAL
            AdRequest.ERROR_CODE_INVALID_REQUEST -> RequestFailure.CONFIGURATION_ERROR
            AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestFailure.NETWORK_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> RequestFailure.NO_FILL
            else -> RequestFailure.UNKNOWN
        }
    }

}
