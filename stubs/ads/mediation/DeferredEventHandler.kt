// Stand-in for the merged class ads.mediation.DeferredEventHandler (src/main/java/ads/mediation/DeferredEventHandler.java, whose other kinds need foreign SDKs; issue #7): its FairBid branch (0).
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture

/** Kind 0: once the impressions store was updated, [payload]'s listeners hear the show of [index] with its impression data. */
class DeferredEventHandler(val index: Int, val extra: AdLifecycleEventStream.AdShowEvent, val payload: FullscreenAdBase) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        val data = FullscreenAdBase.createImpressionData(extra, payload.userSessionTracker, true)
        payload.uiThreadExecutor.execute { payload.notifyShow(index, data) }
        payload.requestTracker.pending.remove(index)
    }
}
