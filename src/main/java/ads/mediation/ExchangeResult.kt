/*
 * Models an exchange ad's show-side states and lets a caller stop observing them; listeners
 * receive both the old and the new state.
 */
package ads.mediation

/**
 * An exchange ad a placement waits on (MediationContext.pendingRequests): its show-side states and
 * the listeners told when it moves between them (AdStateChangeListener drops the pending request
 * once the ad is ready, failed, hidden, clicked or closed).
 */
interface ExchangeResult {
    enum class AdLoadState { READY, FAILED, HIDDEN, CLICKED, CLOSED }

    fun interface StateListener {
        fun onStateChanged(oldState: AdLoadState, newState: AdLoadState)
    }

    fun removeStateListener(listener: StateListener)
}
