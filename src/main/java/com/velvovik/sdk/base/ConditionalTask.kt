package com.velvovik.sdk.base

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean
import actions.DelayedAction

/**
 * Task that stays active while [invoke] returns true.
 *
 * Subclass must implement [invoke] method for running actual code.
 */
abstract class ConditionalTask : DelayedAction<Boolean>, HandlerRunnable {

    private var handler: Handler? = null
    private val active = AtomicBoolean(true)

    final override fun isActive(): Boolean = active.get()

    /**
     * Attaching reactivates the task, so a cancelled task can be reused.
     */
    final override fun attachHandler(handler: Handler) {
        this.handler = handler
        active.set(true)
    }

    final override fun cancel() {
        // Only the first cancel removes pending callbacks; later calls do nothing.
        if (active.getAndSet(false)) {
            handler?.removeCallbacks(this)
        }
    }

    /**
     * Once invoke returns false the task turns inactive and later runs skip it.
     */
    final override fun run() {
        if (active.get()) {
            if (!invoke()) active.set(false)
        }
    }
}
