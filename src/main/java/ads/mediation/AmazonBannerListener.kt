/*
 * Bridges Amazon banner callbacks to the fetcher. A load success or failure completes fetchFuture.
 * Clicks and billable impressions go to the fetcher's display, if one is attached. Open, close and
 * leave-application callbacks are ignored.
 */
package ads.mediation

import android.view.View
import com.amazon.device.ads.DTBAdBannerListener
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Completes an Amazon banner's fetch with the fetcher (its cached ad) and reports the banner's
 * impression and clicks to the fetcher's display.
 */
class AmazonBannerListener(private val adAdapter: ApsBannerFetcher) : DTBAdBannerListener {
    override fun onAdLoaded(view: View) {
        Logger.debug("AmazonBannerAdapter - onAdLoaded() triggered")
        // The success result wraps the adapter itself, so whatever later shows the ad goes through
        // this fetcher.
        adAdapter.fetchFuture.set(DisplayableFetchResult(adAdapter))
    }

    override fun onAdFailed(view: View) {
        Logger.debug("AmazonBannerAdapter - onAdFailed() triggered")
        // Every load failure is reported as NO_FILL, whatever the cause on the Amazon side.
        adAdapter.fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, "Amazon banner failed to load")))
    }

    override fun onAdClicked(view: View) {
        // If display is still null, for example before a show has started, the click is dropped
        // rather than queued.
        adAdapter.display?.clickEventStream?.sendEvent(true)
    }

    override fun onImpressionFired(view: View) {
        adAdapter.display?.billableImpressionListener?.set(true)
    }

    override fun onAdLeftApplication(view: View) {}

    override fun onAdOpen(view: View) {}

    override fun onAdClosed(view: View) {}
}
