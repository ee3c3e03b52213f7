/*
 * Listens on a Boolean future that serves as a display timeout. When the future completes with an
 * error that a_2.a accepts, the configured errorType is sent as a display result; any other
 * completion is only logged as a cancelled timeout.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.concurrency.a_2
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger

class DisplayTimeoutListener(
    val placement: PlacementShow,
    val adDisplay: AdDisplay,
    val errorType: Int
) :
    SettableFuture.Listener<Boolean> {

    override fun onComplete(holder: Boolean?, error: Throwable?) {
        // Only a timeout failure is reported to the display
        if (error != null && a_2.a(error)) {
            adDisplay.displayEventStream.sendEvent(DisplayResult(errorType))
        } else {
            Logger.debug("PlacementShow - Display timeout has been canceled")
        }
    }

}
