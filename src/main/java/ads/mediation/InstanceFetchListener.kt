/*
 * Reacts only to a timed-out instance fetch: instead of dropping the fetch, it keeps waiting on
 * the instance's resultFuture and hands the late result to a FetchCompletionListener with the same
 * timing, prebid flag, network and auction data.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.FutureUtils
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.mediation.display.NetworkModel

class InstanceFetchListener(
    private val instanceFetch: PlacementFetch,
    private val owner: NetworkAuctionHandler,
    private val requestTime: Long,
    private val isPrebid: Boolean,
    private val network: NetworkModel,
    private val auctionData: AuctionData
) : SettableFuture.Listener<FetchResult?> {

    public override fun onComplete(fetchResult: FetchResult?, t: Throwable?) {
        val requestTime = requestTime
        val isPrebid = isPrebid
        // Success and non-timeout failures take no action here.
        if (FutureUtils.isTimeoutException(t)) {
            // The late result is handled on the owner's scheduled executor.
            instanceFetch.resultFuture.addListener(
                FetchCompletionListener(owner, requestTime, isPrebid, network, auctionData),
                owner.scheduledExecutor
            )
        }
    }
}
