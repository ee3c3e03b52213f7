/*
 * Turns each HyBid rewarded callback into a completed future or a stream event on the cached ad,
 * after first reporting a message for it. The load outcome settles fetchFuture, holding the cached
 * ad itself on success. During display, open and click go to the display and click streams, and
 * reward and close settle rewardListener and closeListener.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

/**
 * Completes a HyBid rewarded ad's fetch and reports its show and reward to the cached ad's display;
 * each event also goes to the callback (the event sink).
 */
class HyBidRewardedListener(
    private val verveRewardedAdapter: HyBidRewardedCachedAd,
    private val callback: VerveRewardedCallback
) : HyBidRewardedAd.Listener {
    override fun onRewardedLoaded() {
        callback.report("HyBidRewarded - onRewardedLoaded")
        verveRewardedAdapter.fetchFuture.set(DisplayableFetchResult(verveRewardedAdapter))
    }

    override fun onRewardedLoadFailed(error: Throwable) {
        callback.report("HyBidRewarded - onRewardedLoadFailed: ${error.message}")
        // Any HyBid load error becomes a NO_FILL FetchFailure that carries only the error's
        // message.
        verveRewardedAdapter.fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, error.message)))
    }

    override fun onRewardedOpened() {
        callback.report("HyBidRewarded - onRewardedOpened")
        verveRewardedAdapter.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onRewardedClick() {
        callback.report("HyBidRewarded - onRewardedClick")
        verveRewardedAdapter.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onReward() {
        callback.report("HyBidRewarded - onReward")
        verveRewardedAdapter.adDisplay.rewardListener.set(true)
    }

    override fun onRewardedClosed() {
        callback.report("HyBidRewarded - onRewardedClosed")
        // A close without a prior onReward settles the reward as false, so the reward outcome is
        // set before closeListener completes.
        if (!verveRewardedAdapter.adDisplay.rewardListener.isDone) verveRewardedAdapter.adDisplay.rewardListener.set(false)
        verveRewardedAdapter.adDisplay.closeListener.set(true)
    }
}
