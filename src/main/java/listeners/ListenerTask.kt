/*
 * Turns a completed future into a close-tracking call on tracker [a] for placement show [b].
 */
package listeners

import ads.mediation.AdEventTracker
import ads.mediation.PlacementShow
import com.fyber.fairbid.common.concurrency.SettableFuture

/**
 * Merged listener; [kind] picks the branch. Only the branch the trackers use is here:
 * 8 reports a full-screen ad's close (tracking event type 3) once its close future completes.
 */
class ListenerTask(private val kind: Int, private val a: Any?, private val b: Any?) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        // Every kind reaches this branch, and the result and error are never read, so any
        // completion is tracked.
        when (kind) {
            else -> (a as AdEventTracker).trackAdEvent(3, b as PlacementShow, null)
        }
    }
}
