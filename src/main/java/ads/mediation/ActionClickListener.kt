/*
 * Maps a button click to an action chosen by kind. Only kind 2 is handled; any other kind throws
 * UnsupportedOperationException when clicked.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult

/** A network status row's button listener; kind 2: a full-screen instance row's Show button shows that instance (a failed show posts its error). */
internal class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                // The target must be a BannerViewPresenter, or this cast throws.
                val state = (target as BannerViewPresenter).viewModel
                // Only the display's first event reaches the listener, relayed as CallbackRelay
                // kind 8.
                state.adapter.show(state.placementData).displayEventStream.getFirstEventFuture()
                    .addListener(app.mediation.CallbackRelay(state, 8) as SettableFuture.Listener<DisplayResult>, PlacementObservable.LOG)
                // Readiness is refreshed as soon as the show starts, not when its outcome arrives.
                state.refreshReadiness()
            }
            else -> throw UnsupportedOperationException("ActionClickListener kind $kind")
        }
    }
}
