/*
 * Turns HyBid banner callbacks into fetch results and display events on the fetcher. When
 * rewardedListener is null, the report lines are skipped and the rest of each callback still runs.
 * Load callbacks settle fetchFuture; impression and click go to the fetcher's adDisplay.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import net.pubnative.lite.sdk.views.PNAdView

/**
 * Completes a HyBid banner's fetch and reports its impression and clicks to the fetcher's display;
 * each event also goes to the event sink.
 */
internal class HyBidBannerListener(
    private val bannerTPNAdapter: HyBidFetcher,
    private val rewardedListener: HyBidRewardedListenerAdapter?
) : PNAdView.Listener {
    override fun onAdLoaded() {
        rewardedListener?.report("HyBidBanner - onAdLoaded")
        bannerTPNAdapter.fetchFuture.set(DisplayableFetchResult(bannerTPNAdapter))
    }

    override fun onAdLoadFailed(error: Throwable) {
        rewardedListener?.report("HyBidBanner - onAdLoadFailed: ${error.message}")
        // Every load failure is reported as NO_FILL, with the throwable's message as detail, which
        // may be null.
        bannerTPNAdapter.fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, error.message)))
    }

    override fun onAdImpression() {
        rewardedListener?.report("HyBidBanner - onAdImpression")
        // The impression only sets the billable flag; this listener sends no display success.
        bannerTPNAdapter.adDisplay.billableImpressionListener.set(true)
    }

    override fun onAdClick() {
        rewardedListener?.report("HyBidBanner - onAdClick")
        bannerTPNAdapter.adDisplay.clickEventStream.sendEvent(true)
    }
}
