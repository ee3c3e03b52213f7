/*
 * Handles Vungle load callbacks for one rewarded video ad and completes the shared
 * `SettableFuture` with either that ad or a `FetchFailure`, so whoever waits on the fetch gets the
 * outcome from whichever callback fires.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class CachedRewardedLoadCallback(
    rewardedVideoAd: VungleRewardedAd,
    private val fetchResult: SettableFuture<DisplayableFetchResult?>
) : LoadAdCallback {
    /**
     * Is assigned once in `init` from the constructor argument and is the ad handed back on
     * success.
     */
    private val rewardedVideoAd: VungleRewardedAd

    init {
        this.rewardedVideoAd = rewardedVideoAd
    }

    override fun onAdLoad(id: String) {
        Logger.debug("VungleCachedRewardedVideoAd - onLoad() triggered")
        fetchResult.set(DisplayableFetchResult(rewardedVideoAd))
    }

    override fun onError(id: String, exception: VungleException) {
        Logger.debug("VungleCachedRewardedVideoAd - onFetchError() triggered - id: $id - message: ${exception.localizedMessage}.")
        // Builds the failure the same way as the cached interstitial and banner callbacks: a
        // reason from `VungleErrorConverter` plus `exception.message`.
        fetchResult.set(DisplayableFetchResult(FetchFailure(VungleErrorConverter.toFailureReason(exception), exception.message)))
    }
}
