/*
 * Another case-numbered adapter: c picks the behaviour of invoke and onComplete, and d and e hold
 * the values each branch casts. Method a ignores c and handles one network's fetch result within a
 * waterfall. A fill closes the waterfall, cancels the other entries and posts a fill status. A
 * failure marks the entry, then either fetches the next remaining network or finishes with a
 * no-fill status. onComplete forwards to one of two handlers or appends a show event to an event
 * stream, and invoke dispatches playback-listener callbacks.
 */
package com.applovin.exoplayer2.a

import android.os.Handler
import android.os.Message
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import ads.mediation.AdLifecycleEventStream
import ads.mediation.FetchOutcome
import ads.mediation.PlacementRequestResult
import ads.mediation.WaterfallFetcher
import playerevents.PlaybackListener
import requests.PendingRequest
import util.ListenerSet

class m_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    SettableFuture.Listener<Any?>, ListenerSet.Event {

    // Entry status codes passed to markEntry: 2 fill, 3 failure, 4 timeout, 5 skipped.
    fun a(
        result: FetchResult,
        updatedResult: FetchResult
    ) {
        val waterfall: WaterfallFetcher = d as WaterfallFetcher
        val outcome: FetchOutcome = e as FetchOutcome
        val completed: AtomicBoolean = waterfall.completed
        // Once completed is set, later results for this waterfall change nothing.
        if (!completed.get()) {
            val entries = waterfall.entries
            var fetchNext = true
            val placement: Placement = waterfall.placement
            if (updatedResult.isSuccess) {
                Logger.debug("Waterfall - Got a fill from " + outcome.network.name)
                WaterfallFetcher.markEntry(outcome, 2)
                // compareAndSet lets only one caller run the cancellation loop. A caller that
                // finds completed already set still finishes the waterfall and posts the fill
                // status.
                if (completed.compareAndSet(false, true)) {
                    for (item in entries) {
                        val entry: FetchOutcome = item as FetchOutcome
                        val previousResult: FetchResult = entry.result
                        // An entry is re-marked only if cancel replaced its result, so entries
                        // that had already finished keep their earlier status.
                        entry.cancel("Waterfall audit stopped")
                        if (previousResult != entry.result) {
                            val errorType: RequestFailure = entry.result.fetchFailure.errorType
                            WaterfallFetcher.markEntry(
                                entry,
                                when (errorType) {
                                    RequestFailure.SKIPPED -> 5
                                    RequestFailure.TIMEOUT -> 4
                                    else -> 3
                                }
                            )
                        }
                    }
                }
                waterfall.finish()
                val status = WaterfallFetcher.FetchOutcome.FILL
                // The message is obtained and sent on the main-thread handler only when event 17
                // has a receiver; arg1 carries the placement id and obj the status.
                if (EventBus.hasReceivers(17)) {
                    val eventBusMainThread: Handler = EventBus.eventBusMainThread
                    val message: Message =
                        eventBusMainThread.obtainMessage(17)
                    message.arg1 = placement.id
                    message.obj = status
                    eventBusMainThread.sendMessage(message)
                }
            } else {
                val fetchFailure: FetchFailure? = outcome.result.fetchFailure
                Logger.debug("Waterfall - Fetch was not successful for " + outcome.network.name + " - Reason: " + fetchFailure)
                val resultFailure: FetchFailure? = result.fetchFailure
                // If the original result has no failure, the entry stays unmarked and the
                // waterfall stays open.
                if (resultFailure != null) {
                    if (fetchFailure != null) {
                        WaterfallFetcher.markEntry(
                            outcome,
                            when (fetchFailure.errorType) {
                                RequestFailure.SKIPPED -> 5
                                RequestFailure.TIMEOUT -> 4
                                else -> 3
                            }
                        )
                    }
                    // A timeout on the original result only marks the entry; it neither fetches
                    // the next network nor finishes the waterfall here.
                    if (resultFailure.errorType != RequestFailure.TIMEOUT) {
                        // The next network is fetched only while the waterfall is open and nothing has filled yet.
                        if (waterfall.remaining.hasNext() && !completed.get()) {
                            // An earlier success in the entries stops the chain and finishes with
                            // no-fill, even when networks remain.
                            var anySuccess = false
                            for (item in entries) {
                                if ((item as FetchOutcome).result.isSuccess) {
                                    anySuccess = true
                                    break
                                }
                            }
                            if (anySuccess) {
                                fetchNext = false
                            }
                        } else {
                            fetchNext = false
                        }
                        if (fetchNext) {
                            // The next remaining network is fetched with false as the second
                            // argument, and its own result later comes back through this method.
                            waterfall.fetch(waterfall.remaining.next(), false)
                        } else {
                            Logger.debug(
                                "Waterfall - No more networks to fetch in the waterfall"
                            )
                            waterfall.finish()
                            val status = WaterfallFetcher.FetchOutcome.NO_FILL
                            if (EventBus.hasReceivers(17)) {
                                val eventBusMainThread: Handler = EventBus.eventBusMainThread
                                val message: Message =
                                    eventBusMainThread.obtainMessage(17)
                                message.arg1 = placement.id
                                message.obj = status
                                eventBusMainThread.sendMessage(message)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invoke(
        o: Any?
    ) {
        when (c) {
            // Cases 0 and 1 forward d, e and the argument to a_2. Case 6 calls onSeekProcessed,
            // then onPositionReset. Every other c, including 2 and 3, calls onRenderedFirstFrame.
            0 -> a_2.x(d as b_2.a_2?, e as Exception?, o as b_2?)
            1 -> a_2.v(d as b_2.a_2?, e as com.applovin.exoplayer2.m.o_2?, o as b_2?)
            6 -> {
                val listener = o as PlaybackListener
                listener.onSeekProcessed()
                listener.onPositionReset()
            }
            else -> (o as PlaybackListener).onRenderedFirstFrame()
        }
    }

    override fun onComplete(
        o: Any?,
        error: Throwable?
    ) {
        // Cases 2 and 3 pass d, e, the value and the error on. Every other c treats d as an event
        // stream and appends e, ignoring both o and error.
        when (c) {
            2 -> com.fyber.fairbid.common.lifecycle.c_2.b(
                d as com.fyber.fairbid.common.lifecycle.c_2?,
                e as NetworkModel?,
                o as Boolean?,
                error
            )
            3 -> MediationManager.a(
                d as MediationManager?,
                e as PendingRequest?,
                o as PlacementRequestResult?,
                error
            )
            else -> {
                val eventStream = d as AdLifecycleEventStream
                val showEvent = e as AdLifecycleEventStream.AdShowEvent
                // showEvents is reassigned to a new collection built with plus, not mutated in
                // place.
                eventStream.showEvents = eventStream.showEvents + showEvent
            }
        }
    }
}
