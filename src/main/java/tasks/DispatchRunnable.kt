package tasks

import ads.mediation.PlacementObservable

/** A merged runnable; kind 6: a network status row's fetch ended: the row stops showing progress and reads its readiness again. */
internal class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val state = target as PlacementObservable
                state.fetching = false
                state.notifyObservers()
                state.refreshReadiness()
            }
            else -> throw UnsupportedOperationException("DispatchRunnable kind $kind")
        }
    }
}
