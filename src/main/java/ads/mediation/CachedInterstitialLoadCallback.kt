/*
 * Turns the outcome of a Vungle ad load into a result for a `SettableFuture` that a fetch waits
 * on. On success the future gets the ad wrapped in a `DisplayableFetchResult`. On error it gets a
 * `FetchFailure` built from the `VungleException`. The two constructors store the ad together with
 * a `kind` tag, and both callbacks branch on that tag to pick the cast and the log text.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class CachedInterstitialLoadCallback : LoadAdCallback {
    /**
     * Is 0 when built from an interstitial and 1 when built from a banner; the callbacks treat any
     * value other than 0 as banner.
     */
    private val kind: Int
    /**
     * Is typed as Any so one field serves both constructors; because `kind` is set in the same
     * constructor, the casts in the callbacks always match the stored type.
     */
    private val ad: Any
    private val fetchResult: SettableFuture<DisplayableFetchResult?>

    constructor(interstitialAd: VungleCachedInterstitialAd, fetchResult: SettableFuture<DisplayableFetchResult?>) {
        kind = 0
        ad = interstitialAd
        this.fetchResult = fetchResult
    }

    constructor(bannerAd: VungleCachedBannerAd, fetchResult: SettableFuture<DisplayableFetchResult?>) {
        kind = 1
        ad = bannerAd
        this.fetchResult = fetchResult
    }

    /**
     * The `id` argument is ignored on success; only the ad captured at construction goes into the
     * result.
     */
    override fun onAdLoad(id: String) {
        when (kind) {
            0 -> {
                val interstitialAd = ad as VungleCachedInterstitialAd
                Logger.debug("VungleCachedInterstitialAd - onLoad() triggered")
                fetchResult.set(DisplayableFetchResult(interstitialAd))
            }
            else -> {
                val bannerAd = ad as VungleCachedBannerAd
                Logger.debug("VungleCachedBannerAd - onLoad() triggered")
                fetchResult.set(DisplayableFetchResult(bannerAd))
            }
        }
    }

    override fun onError(id: String, exception: VungleException) {
        when (kind) {
            0 -> {
                // Here the cast result is discarded and only the type is checked; the interstitial
                // and banner branches build the same failure.
                ad as VungleCachedInterstitialAd
                Logger.debug("VungleCachedInterstitialAd - onFetchError() triggered - id: $id - message: ${exception.localizedMessage}.")
                // `VungleErrorConverter` maps the exception to a failure reason, and the text is
                // taken from `exception.message`, while the log line uses `localizedMessage`.
                fetchResult.set(DisplayableFetchResult(FetchFailure(VungleErrorConverter.toFailureReason(exception), exception.message)))
            }
            else -> {
                ad as VungleCachedBannerAd
                Logger.debug("VungleCachedBannerAd - onFetchError() triggered - id: $id - message: ${exception.localizedMessage}.")
                fetchResult.set(DisplayableFetchResult(FetchFailure(VungleErrorConverter.toFailureReason(exception), exception.message)))
            }
        }
    }
}
