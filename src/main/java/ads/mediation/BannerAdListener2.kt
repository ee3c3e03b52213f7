/*
 * Passes a Unity banner's load result into a fetch future and a cached ad. A load completes the
 * future with a result wrapping the cached ad, and a failure completes it with a mapped fetch
 * failure. In both cases the future is set before the cached ad is told. Clicks go straight to the
 * cached ad, and leaving the application is only logged.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

internal class BannerAdListener2(
    private val future: SettableFuture<DisplayableFetchResult>,
    private val cachedAd: UnityBannerCachedAd,
) : BannerView.Listener() {
    override fun onBannerClick(bannerAdView: BannerView) {
        cachedAd.onClick()
    }

    override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
        // A null error code becomes -1, which falls to UNKNOWN. Any other code goes through
        // BannerUnityErrorMap's index lookup, and indices 1 and 2 both give INTERNAL.
        val value: Int = if (errorInfo.errorCode == null) -1 else BannerUnityErrorMap.getBannerErrorCodeIndexes(
            errorInfo.errorCode
        )
        val failure = when (value) {
            1 -> RequestFailure.INTERNAL
            2 -> RequestFailure.INTERNAL
            3 -> RequestFailure.NO_FILL
            4 -> RequestFailure.UNKNOWN
            else -> RequestFailure.UNKNOWN
        }
        // The Unity error message goes both into the fetch failure and to the cached ad's error
        // callback.
        val result = DisplayableFetchResult(FetchFailure(failure, errorInfo.errorMessage))
        future.set(result)
        cachedAd.onFetchError(errorInfo.errorMessage)
    }

    override fun onBannerLeftApplication(view: BannerView?) {
        Logger.debug(
            "UnityAdsBannerListener - onBannerLeftApplication -> " + view?.placementId
        )
    }

    override fun onBannerLoaded(bannerAdView: BannerView) {
        val result = DisplayableFetchResult(cachedAd)
        future.set(result)
        cachedAd.onLoad()
    }
}
