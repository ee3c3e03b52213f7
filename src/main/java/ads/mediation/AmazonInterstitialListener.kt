/*
 * Every callback reads and writes only state held on adAdapter. Its fetchFuture receives either a
 * result wrapping the adapter itself or a NO_FILL failure. Its display gets the open, impression,
 * click, close and reward signals. The close handler settles the reward before the close listener
 * fires, and left-application events are ignored.
 */
package ads.mediation

import android.view.View
import com.amazon.device.ads.DTBAdInterstitialListener
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Base Amazon interstitial listener: completes the loader's fetch with the loader (its cached ad) and
 * reports the show to the loader's display; a completed video of a rewarded loader is its reward.
 */
abstract class AmazonInterstitialListener<AdAdapter : AmazonAdLoader>(
    val adAdapter: AdAdapter
) : DTBAdInterstitialListener {
    override fun onAdLoaded(view: View) {
        Logger.debug("${adAdapter.getAdapterName()} - onAdLoaded() triggered")
        adAdapter.fetchFuture.set(DisplayableFetchResult(adAdapter))
    }

    override fun onAdFailed(view: View) {
        Logger.debug("${adAdapter.getAdapterName()} - onAdFailed() triggered")
        // The callback carries only the view, so every load failure is reported as NO_FILL with a
        // fixed message.
        adAdapter.fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, "Amazon ad failed to load")))
    }

    override fun onAdOpen(view: View) {
        adAdapter.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onImpressionFired(view: View) {
        adAdapter.display.billableImpressionListener.set(true)
    }

    override fun onAdClicked(view: View) {
        adAdapter.display.clickEventStream.sendEvent(true)
    }

    override fun onVideoCompleted(view: View) {
        if (adAdapter is AmazonRewardedAdapter) adAdapter.display.rewardListener.set(true)
    }

    override fun onAdClosed(view: View) {
        // Only an unsettled reward listener is set to false, so a reward already granted in
        // onVideoCompleted stands, and a rewarded close always leaves the reward decided before
        // closeListener is set.
        if (adAdapter is AmazonRewardedAdapter && !adAdapter.display.rewardListener.isDone) adAdapter.display.rewardListener.set(false)
        adAdapter.display.closeListener.set(true)
    }

    override fun onAdLeftApplication(view: View) {}
}
