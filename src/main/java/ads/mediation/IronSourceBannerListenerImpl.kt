/*
 * Bridges IronSource demand-only banner callbacks to a cached banner ad and a pending fetch
 * future. A successful load marks the ad loaded and completes the future with the ad. A failed
 * load records the error on the ad and completes the future with a FetchFailure instead, so
 * whoever waits on the future is released on either path. Clicks are forwarded to the ad, while
 * shown and left-application events are only logged.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

class IronSourceBannerListenerImpl(
    private val cachedBannerAd: CachedBannerAd,
    private val fetchResultFuture: SettableFuture<DisplayableFetchResult>,
) : ISDemandOnlyBannerListener {
    override fun onBannerAdLoaded(instance: String,) {
        Logger.debug("IronSourceBannerListener - onBannerAdLoaded")
        // The ad is marked loaded before the future is set, so listeners of the future see a
        // loaded ad.
        cachedBannerAd.onLoad()
        fetchResultFuture.set(
            DisplayableFetchResult(
                cachedBannerAd,
            ),
        )
    }

    override fun onBannerAdLeftApplication(instance: String,) {
        Logger.debug("IronSourceBannerListener - onBannerAdLeftApplication")
    }

    override fun onBannerAdLoadFailed(
        instance: String,
        ironSourceError: IronSourceError,
    ) {
        Logger.debug("IronSourceBannerListener - onBannerAdLoadFailed")

        cachedBannerAd.onFetchError(ironSourceError.errorMessage)
        // maps the IronSource error code to a request failure
        val failure =
            when (ironSourceError.errorCode) {
                // Codes not listed here fall into UNKNOWN, e.g. 503 gives UNKNOWN; the original
                // message still travels in the FetchFailure.
                501, 502, 505 -> RequestFailure.CONFIGURATION_ERROR
                520 -> RequestFailure.NETWORK_ERROR
                524, 526, 527 -> RequestFailure.CONFIGURATION_ERROR
                508 -> RequestFailure.BAD_CREDENTIALS
                509 -> RequestFailure.NO_FILL
                510 -> RequestFailure.UNKNOWN
                else -> RequestFailure.UNKNOWN
            }
        fetchResultFuture.set(
            DisplayableFetchResult(
                FetchFailure(failure, ironSourceError.errorMessage),
            ),
        )
    }

    override fun onBannerAdShown(instance: String,) {
        Logger.debug("IronSourceBannerListener - OnBannerAdShown")
    }

    override fun onBannerAdClicked(instance: String,) {
        Logger.debug("IronSourceBannerListener - onBannerAdClicked")
        cachedBannerAd.onClick()
    }
}
