/*
 * Bundles four untyped arguments with a kind selector so one Runnable type can carry several
 * unrelated deferred calls. run casts each argument back to the type its branch expects and
 * forwards them in the order they were captured. Whoever builds an instance must put matching
 * values in matching slots, or run fails with a cast exception. Nullable casts let null through to
 * the target call, while the non-null casts in kinds 2 and 3 fail on null.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.widget.ImageView

import com.fyber.fairbid.ads.mediation.MediatedNetwork
import com.fyber.fairbid.ads.mediation.MediationStartedListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.mediation.adapter.mytarget.MyTargetAdapter
import com.my.target.f9_2
import com.yandex.mobile.ads.impl.oq

import ads.mediation.AdEvent
import ads.mediation.AdEventReporter
import ads.mediation.AdNetworkRegistry
import ads.mediation.EventSending
import ads.mediation.NetworkReportBuilder
import ads.mediation.k9_2

// Runs one of several deferred calls, picked by kind, on the captured arguments.
class f0_2(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = arg0 as q_2.a_2?
                val resultCallback = arg1 as q_2?
                val result = arg2 as j_2?
                val sessionManager = arg3 as m_2?

                q_2.a_2.a(listener, resultCallback, result, sessionManager)
            }
            // Kind 1 passes adFuture through uncheckedCast because SettableFuture<*> has lost its
            // element type. A wrong element type would only show up where the target reads the
            // future.
            1 -> {
                val apikey = arg0 as Int?
                val adapter = arg1 as MyTargetAdapter?
                val result = arg2 as FetchOptions?
                val adFuture = arg3 as SettableFuture<*>?

                MyTargetAdapter.b(apikey, adapter, result, adFuture.uncheckedCast())
            }
            2 -> {
                val listener = arg0 as MediationStartedListener
                val adapter = arg1 as NetworkAdapter
                val networkInfo = arg2 as String?
                val reason = arg3 as k9_2

                // The failed network is described by the adapter's marketing name plus the
                // captured string. The k9_2 value's c field goes in as the second argument.
                listener.onNetworkFailedToStart(MediatedNetwork(adapter.getMarketingName(), networkInfo), reason.c)
            }
            3 -> {
                val event = arg0 as AdEvent
                val adapterList = arg1 as List<*>?
                val adapterStatusRepository = arg2 as AdNetworkRegistry
                val eventReporter = arg3 as AdEventReporter
                // The network list is written into the event's params under "networks" before
                // sending, so the sent event carries it. Reordering these two lines would send the
                // event without it.
                event.params["networks"] = NetworkReportBuilder.buildNetworkInfos(adapterList.uncheckedCast(), adapterStatusRepository, false)
                // The same event object fills two argument positions of send.
                EventSending.send(eventReporter.eventSender, event, event, false)
            }
            // Kind 4 casts bids and data to wildcard collections, and uncheckedCast then lets them
            // stand in for whatever element types f9_2.c declares.
            4 -> {
                val instance = arg0 as f9_2?
                val bids = arg1 as List<*>?
                val data = arg2 as Map<*, *>?
                val context = arg3 as Context?

                f9_2.c(instance, bids.uncheckedCast(), data.uncheckedCast(), context)
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so an out-of-range kind is not
                // rejected. arg0 is handed to oq.f with no type check at all.
                val range = arg1 as oq?
                val keyString = arg2 as String?
                val imageView = arg3 as ImageView?

                oq.f(arg0.uncheckedCast(), range, keyString, imageView)
            }
        }
    }

    // Hands a value on to a parameter whose generic type is not spelled out here.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
