/*
 * Holds one network instance's state during a waterfall: the adapter, the model, the fetch ticket
 * and the current result. The result starts as a NOT_YET_REQUESTED failure. isValidResult lets the
 * first real answer replace it and tells the listener, while cancel ends a fetch still running as
 * TIMEOUT or SKIPPED, depending on timedOut. Both methods are synchronized, so an answer and a
 * cancel cannot interleave.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.display.NetworkModel

/** One waterfall entry under the names its callers use. */
typealias FetchEntry = WaterfallItem
typealias FetchOutcome = WaterfallItem

/**
 * One network instance of a waterfall: its adapter, its fetch ticket and the result it ended with
 * ([fetchResult] starts as "not yet requested").
 */
class WaterfallItem(
    @JvmField val adapter: NetworkAdapter?,
    @JvmField val networkModel: NetworkModel,
    @JvmField @Volatile var fetchResult: FetchResult,
    @JvmField val resultFactory: FetchResult.a_2,
) {
    /** Told when the entry gets its result: a(result, the entry's result). */
    @JvmField
    var listener: com.applovin.exoplayer2.a.m_2? = null

    @JvmField
    var ticket: FetchTicket? = null

    /**
     * Must be true before cancel runs for the failure to be TIMEOUT rather than SKIPPED.
     */
    @JvmField
    @Volatile
    var timedOut = false

    val network: NetworkModel get() = networkModel
    val result: FetchResult get() = fetchResult

    private val pending: Boolean
        get() = fetchResult.fetchFailure?.errorType == RequestFailure.NOT_YET_REQUESTED

    /** Takes [result] while the entry has none yet; tells the listener. Returns whether it was taken. */
    @Synchronized
    fun isValidResult(result: FetchResult): Boolean {
        // A second answer, or one after cancel, finds nothing pending and is refused.
        if (!pending) return false
        complete(result)
        return true
    }

    fun complete(result: FetchResult) {
        fetchResult = result
        listener?.a(result, fetchResult)
    }

    /**
     * An entry whose fetch is still running ends as timed out (after a timeout) or skipped; one
     * never requested, or already answered, keeps its result.
     */
    @Synchronized
    fun cancel(message: String) {
        // A null ticket compares as not false, so an entry never requested keeps its result.
        if (ticket?.future?.isDone == false) {
            fetchResult = resultFactory.a(
                FetchFailure(if (timedOut) RequestFailure.TIMEOUT else RequestFailure.SKIPPED, message)
            )
        }
    }

    override fun toString(): String = "WaterfallItem{${networkModel.name}, instance=${networkModel.instanceId}, $fetchResult}"
}
