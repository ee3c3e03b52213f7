/*
 * Logs the placement id when the display future completes with true; false, null or an error logs
 * nothing.
 */
package app.mediation

import ads.mediation.PlacementShow
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger

/**
 * Merged listener; [kind] picks the branch. Only the branch the display manager uses is here:
 * 8 logs that the ad of [target] (a PlacementShow) got displayed (the show records the time itself
 * once its listeners are bound).
 */
class DisplayedListener(private val target: Any, private val kind: Int) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        // else is the only branch, so every kind value reaches this log.
        when (kind) {
            else -> if (result == true) {
                Logger.debug("PlacementShow - ad displayed: ${(target as PlacementShow).placementResult.placementId}")
            }
        }
    }
}
