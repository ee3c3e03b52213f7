/*
 * Acts as a click listener for debugger list items, passing the item and its adapter to c_2.a with
 * the three stored values, and as a future listener for an ad show. There is no kind, so what
 * first, second and third must hold depends on which interface method will be called.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

import collections.addTo
import com.applovin.impl.mediation.debugger.ui.listeners.c_2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import ads.mediation.AdLifecycleEventStream as AdLifecycleEvents
import ads.mediation.AdLifecycleEventStream as RequestContext

class ItemClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?) : com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, SettableFuture.Listener<Any?> {

    override fun onClick(
        adapter: com.applovin.impl.mediation.debugger.ui.d.a_2,
        item: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {
        c_2.a(
            first as c_2,
            second as com.applovin.impl.sdk.o_2,
            third as com.applovin.impl.mediation.debugger.b.a.a_2, adapter, item)
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        val networkRequest = first as RequestContext
        val eventType = second as AdLifecycleEvents.AdShowEvent
        val shown = result as Boolean?
        if (shown == true) {
            val adDisplay = third as AdDisplay

            // The show event is recorded before the close listener is registered, and that
            // listener then runs on the request's executor.
            networkRequest.results = addTo(eventType, networkRequest.results)
            adDisplay.closeListener.addListener(
                com.applovin.exoplayer2.a.m_2(
                    4,
                    networkRequest,
                    eventType) as SettableFuture.Listener<Boolean>,
                networkRequest.executor)
        }
    }
}
