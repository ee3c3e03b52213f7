// Stand-in for the FairBid SDK's merged listener mediation.abstr.e_2: only the banner controller's branch (1). And AdapterException (an adapter that failed to start, with its reason).
package com.fyber.fairbid.mediation.abstr

import ads.mediation.AdLifecycleEventStream
import ads.mediation.BannerControllerImpl
import com.fyber.fairbid.common.concurrency.SettableFuture

/** Kind 1: a shown banner ([c]'s placement) was displayed: [a] (the banner controller) keeps its show event (a moved banner re-sends it as loaded). */
class e_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        if (result != true) return
        val controller = a as BannerControllerImpl
        val event = c as AdLifecycleEventStream.AdShowEvent
        controller.lastDisplayEvents[event.placementId] = event
    }
}

/** The host's adapter failure (a network adapter that failed to start), with its reason's description. */
open class AdapterException(@JvmField val reason: Reason) : Exception(reason.description) {
    open class Reason(@JvmField val description: String)
}
