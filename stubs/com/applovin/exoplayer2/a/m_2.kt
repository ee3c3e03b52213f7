// Stand-in for the FairBid branch of the merged class com/applovin/exoplayer2/a/m_2.kt (not buildable yet: it mixes ExoPlayer internals): the waterfall step.
package com.applovin.exoplayer2.a

import ads.mediation.FetchOutcome
import ads.mediation.WaterfallFetcher
import android.os.Handler
import android.os.Message
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

class m_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) {
    // Entry status codes passed to markEntry: 2 fill, 3 failure, 4 timeout, 5 skipped.
    fun a(result: FetchResult, updatedResult: FetchResult) {
        val waterfall: WaterfallFetcher = d as WaterfallFetcher
        val outcome: FetchOutcome = e as FetchOutcome
        val completed: AtomicBoolean = waterfall.completed
        if (!completed.get()) {
            val entries = waterfall.entries
            var fetchNext = true
            val placement: Placement = waterfall.placement
            if (updatedResult.isSuccess) {
                Logger.debug("Waterfall - Got a fill from " + outcome.network.name)
                WaterfallFetcher.markEntry(outcome, 2)
                if (completed.compareAndSet(false, true)) {
                    for (item in entries) {
                        val entry: FetchOutcome = item
                        val previousResult: FetchResult = entry.result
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
                send(placement, WaterfallFetcher.FetchOutcome.FILL)
            } else {
                val fetchFailure: FetchFailure? = outcome.result.fetchFailure
                Logger.debug("Waterfall - Fetch was not successful for " + outcome.network.name + " - Reason: " + fetchFailure)
                val resultFailure: FetchFailure? = result.fetchFailure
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
                    if (resultFailure.errorType != RequestFailure.TIMEOUT) {
                        if (waterfall.remaining.hasNext() && !completed.get()) {
                            var anySuccess = false
                            for (item in entries) {
                                if (item.result.isSuccess) {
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
                            waterfall.fetch(waterfall.remaining.next(), false)
                        } else {
                            Logger.debug("Waterfall - No more networks to fetch in the waterfall")
                            waterfall.finish()
                            send(placement, WaterfallFetcher.FetchOutcome.NO_FILL)
                        }
                    }
                }
            }
        }
    }

    private fun send(placement: Placement, status: WaterfallFetcher.FetchOutcome) {
        if (EventBus.hasReceivers(17)) {
            val eventBusMainThread: Handler = EventBus.eventBusMainThread
            val message: Message = eventBusMainThread.obtainMessage(17)
            message.arg1 = placement.id
            message.obj = status
            eventBusMainThread.sendMessage(message)
        }
    }
}
