/*
 * A runnable passed to l_2 whose body switches on kind; only kind 9 is handled.
 */
package androidx.activity

import ads.mediation.ConfigObservable

/**
 * A merged runnable handed on as the test-mode switch's action; kind 9: the switch changed: the network's test mode
 * state is published again (PlacementManager.sendTestModeUpdate), so the switch shows the adapter's state.
 */
class DelayedLoadTask(private val target: Any, private val kind: Int) : l_2(Runnable {
    when (kind) {
        // Any other kind throws UnsupportedOperationException when run, not when constructed.
        9 -> (target as ConfigObservable).source.sendTestModeUpdate()
        else -> throw UnsupportedOperationException("DelayedLoadTask kind $kind")
    }
})
