/*
 * Reacts only to a failed display future: when the error passes the a_2.a check, a TIMEOUT
 * DisplayResult is pushed to the target's display stream.
 */
package callbacks

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult

/**
 * Merged listener; [kind] picks the branch. Only the branch the display manager uses is here:
 * 1 ends a banner's wait for its first display event: when the wait timed out, [target]'s
 * (an AdDisplay) display stream gets a TIMEOUT result so the show does not hang.
 */
class DisplayTaskRunnable(private val target: Any, private val kind: Int) : SettableFuture.Listener<DisplayResult> {
    override fun onComplete(result: DisplayResult?, error: Throwable?) {
        // else is the only branch, so every kind lands here; a completion without an error sends
        // nothing, and the result value is never read.
        when (kind) {
            else -> if (error != null && com.fyber.fairbid.common.concurrency.a_2.a(error)) {
                (target as AdDisplay).displayEventStream.sendEvent(
                    DisplayResult(DisplayResult.Error(DisplayResult.ErrorType.TIMEOUT, "Banner display timed out", null))
                )
            }
        }
    }
}
