/*
 * Tells banner listener [a] about a failed banner show, using the placement id and display result
 * taken from event [b].
 */
package tasks

import ads.mediation.AdLifecycleEventStream
import ads.mediation.BannerShowEventListener
import com.fyber.fairbid.common.lifecycle.DisplayResult

/**
 * Merged runnable; [kind] picks the branch. Only the branch the banner relay uses is here:
 * 12 tells the banner listeners ([a] the relay) of a banner show that failed ([b] its event).
 */
class ErrorRunnable(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // Every kind takes this branch; an event that has no display result is reported as
                // NOT_READY.
                val event = b as AdLifecycleEventStream.AdShowEvent
                (a as BannerShowEventListener).notifyBannerError(event.placementId, event.displayResult ?: DisplayResult.NOT_READY)
            }
        }
    }
}
