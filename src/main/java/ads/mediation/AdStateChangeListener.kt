package ads.mediation

import com.fyber.fairbid.internal.Constants

class AdStateChangeListener(private val manager: MediationContext, private val pair: Pair<Constants.AdType, Int>) :
    ExchangeResult.StateListener {
    /**
     * Any terminal or post-show state ends the pending request; LOADING-type states keep it.
     * Removal and unlisten happen together so a stale listener never outlives its map entry.
     */
    override fun onStateChanged(oldState: ExchangeResult.AdLoadState, newState: ExchangeResult.AdLoadState) {
        when (newState) {
            ExchangeResult.AdLoadState.READY,
            ExchangeResult.AdLoadState.FAILED,
            ExchangeResult.AdLoadState.HIDDEN,
            ExchangeResult.AdLoadState.CLICKED,
            ExchangeResult.AdLoadState.CLOSED -> {
                // Drop the pending request and stop listening to it
                (manager.pendingRequests.remove(pair))?.removeStateListener(this)
            }
            else -> {
                // Other states leave the pending request in place
            }
        }
    }
}
