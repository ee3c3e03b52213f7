/*
 * Listens on a waterfall entry's fetch timer; when the timer fails with a qualifying error, it
 * marks the entry timed out and passes the entry a TIMEOUT fetch result.
 */
package tasks

import ads.mediation.FetchEntry
import ads.mediation.WaterfallFetcher
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger

/**
 * Kind 9: the fetch timer of a waterfall entry ([a] the waterfall, [b] the entry); when the timer
 * ends with a timeout, the entry ends timed out.
 */
class LogMessageTask(val kind: Int, val a: Any?, val b: Any?) : SettableFuture.Listener<FetchResult> {
    override fun onComplete(result: FetchResult?, error: Throwable?) {
        when (kind) {
            9 -> {
                val entry = b as FetchEntry
                // A normal completion, or an error for which a_2.a returns false, leaves the entry
                // as it was; other kinds do nothing.
                if (error != null && com.fyber.fairbid.common.concurrency.a_2.a(error)) {
                    Logger.debug("Waterfall - ${entry.networkModel.name} - fetch timed out")
                    // The flag is set before the result is passed, so isValidResult already sees
                    // it.
                    entry.timedOut = true
                    entry.isValidResult(FetchResult(System.currentTimeMillis(), FetchFailure.TIMEOUT))
                }
            }
        }
    }
}
