/*
 * Serves as one callback object for several listener interfaces. The kind value picks the branch,
 * while owner and extra carry the receiver and its second argument, cast to the types that branch
 * expects. Future completions go through onComplete: kind 0 reports display results for an
 * AdEventTracker, and any other kind finishes an ExchangeFallback load by updating its state and
 * completing the SettableFuture held in extra. The other overrides forward to static helpers or to
 * methods on the cast objects. If the kind does not match the owner's type, the cast throws
 * ClassCastException.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.my.target.f2_2
import com.my.target.j2_2
import com.my.target.l_2
import com.my.target.n2_2
import com.my.target.n4_2
import com.my.target.o_2
import com.my.target.r2_2

class CallbackAdapter<T>(val kind: Int, val owner: Any, val extra: Any) :
    SettableFuture.Listener<T>, y8.o_2.a_2, y8.o_2.b_2, u8.e_2.g_2.a_2,
    l_2.b_2, mc.q_2.a_2 {

    /**
     * Kind 6 routes to f2_2.b; every other kind routes to n2_2.a, with extra cast to n4_2 in both
     * cases.
     */
    override fun a(obj: o_2, s: String) {
        when (kind) {
            6 -> f2_2.b(owner as f2_2, extra as n4_2, obj as j2_2, s)
            else -> n2_2.a(owner as n2_2, extra as n4_2, obj as r2_2, s)
        }
    }

    /**
     * Builds one entry for each index below group.c and pairs it with the value at the same index
     * in supports, so supports must hold at least group.c values.
     */
    override fun b(i: Int, group: e8.m0_2, supports: IntArray): e9.j0_2 {
        val d = owner as u8.e_2.c_2
        val e = extra as String
        val j = u8.e_2.j
        val d1 = e9.s_2.d
        val a = e9.s_2.a_2()
        for (i1 in 0 until group.c) {
            a.c(u8.e_2.f_2(i, group, i1, d, supports[i1], e))
        }
        return a.e()
    }

    /**
     * Kind 2 calls R on the argument; every other kind calls W.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            2 -> (obj as e7.b_2).R()
            else -> (obj as e7.b_2).W()
        }
    }

    override fun onComplete(obj: T?, e: Throwable?) {
        val extraRef = extra
        val d = owner
        when (kind) {
            0 -> {
                val tracker = d as AdEventTracker
                val show = extraRef as PlacementShow
                val displayResult = obj as DisplayResult
                Logger.debug("TrackingEventReporter - DisplayResult: " + obj)
                // A successful display is only logged; a failure takes one of the two reporting
                // paths below.
                if (!displayResult.isSuccess) {
                    val error = displayResult.error
                    if (error != null && error.errorType == DisplayResult.ErrorType.TIMEOUT) {
                        val displayTimeout = displayResult.displayTimeout
                        val currentTimeMillis = System.currentTimeMillis()
                        // Elapsed times are measured from the show's creation and from the
                        // original request. For example, now at 10000 ms and createdAt at 9200 ms
                        // give a sinceShow of 800.
                        val sinceShow = currentTimeMillis - show.createdAt
                        val request = show.request
                        val sinceRequest = currentTimeMillis - request.requestTime()
                        val reporter = tracker.reporter
                        val event = reporter.withAutoRequestingInfo(reporter.eventFactory.create(35), request.adType, request.placementId)
                        reporter.addDisplayTimings(event, show, sinceShow, sinceRequest)
                        reporter.addShowDetails(event, show)
                        val timeout = displayTimeout.toLong()
                        event.customData.put("display_timeout", timeout)
                        event.auctionData = AdEventReporter.winnerDetails(show.winnerInfo)
                        EventSending.send(reporter.eventSender, event, event, false)
                    } else if (show.fallbackSource !== PlacementShow.FallbackSource.REQUEST_WINNER) {
                        tracker.trackAdEvent(2, show, displayResult.errorMessage)
                    }
                }
                return
            }
            else -> {
                val fallback = d as ExchangeFallback
                @Suppress("UNCHECKED_CAST")
                val future = extraRef as SettableFuture<Any?>
                val result = obj as NetworkResult?
                if (result != null) {
                    // A result that arrived without fill still completes the future, but with null
                    // instead of the result, after the state is set to NOT_LOADED.
                    if (result.getFetchResult().isSuccess) {
                        fallback.updateState(ExchangeFallback2.AdLoadState.LOADED)
                        future.set(result)
                    } else {
                        fallback.updateState(ExchangeFallback2.AdLoadState.NOT_LOADED)
                        val builder = StringBuilder()
                        builder.append("ExchangeFallback - Exchange Fallback fill loaded successfully but no fill - ")
                        builder.append(result.getFetchResult().getFetchFailure()?.message)
                        Logger.debug(builder.toString())
                        future.set(null)
                    }
                } else {
                    // A null result means the load failed. Because e may also be null, the logged
                    // message can read null.
                    Logger.debug(
                        "ExchangeFallback - Exchange Fallback fill load error - " + e?.message
                    )
                    fallback.updateState(ExchangeFallback2.AdLoadState.NOT_LOADED)
                    future.set(null)
                }
            }
        }
    }

    override fun a(obj: Any, l: y8.l_2) {
        val d = owner as e7.r_2
        val e = extra as d7.h1_2
        return (obj as e7.b_2).y(e, e7.b_2.b_3(l, d.g))
    }


}
