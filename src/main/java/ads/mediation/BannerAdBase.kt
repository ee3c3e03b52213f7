/*
 * Runs an action now, then again after delays taken in turn from a backoff list. A shared pause
 * flag blocks any further scheduling. The flag and the pending future are volatile so other
 * threads see their latest values. reset cancels the pending run and rewinds the delays, so the
 * next scheduleRetry starts from the first delay again.
 */
package ads.mediation

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The per-placement retrier under the names its callers use. */
typealias BackoffRetrier = BannerAdBase

/**
 * Reruns [action] after growing delays until it is stopped; one is kept per placement by the
 * auto-request controller.
 */
open class BannerAdBase(
    val action: Runnable,
    val backoff: Backoff,
    val executor: ScheduledExecutorService,
) {
    /** Set while no retry may be scheduled (paused or stopped). */
    @Volatile
    var isPaused: Boolean = false

    /**
     * isStopped and stopped read and write the same pause flag; none of them cancels a run already
     * scheduled.
     */
    var isStopped: Boolean
        get() = isPaused
        set(value) { isPaused = value }

    var stopped: Boolean
        /**
         * The JvmName annotations give Java callers stoppedFlag accessors that do not clash with
         * those of isStopped.
         */
        @JvmName("stoppedFlag") get() = isPaused
        @JvmName("stoppedFlag") set(value) { isPaused = value }

    /** The pending retry, if any. */
    @Volatile
    var retryFuture: ScheduledFuture<*>? = null

    val future: ScheduledFuture<*>? get() = retryFuture
    val scheduledFuture: ScheduledFuture<*>? get() = retryFuture

    /** Starts over: the pending run is cancelled and the delays begin again (banner refresh guard). */
    open fun reset() {
        // cancel(false) lets a run already under way finish; only a run not yet started is
        // dropped.
        retryFuture?.cancel(false)
        backoff.reset()
    }

    /** Runs the action after the next delay (a banner refresh). */
    open fun refresh() = scheduleRetry()

    /** The first attempt, now; later ones go through [scheduleRetry]. */
    fun start() = action.run()

    fun run() = action.run()

    /** Schedules the action after the next backoff delay, unless stopped. */
    fun scheduleRetry() {
        // The flag is checked both here and when the task fires, so pausing after scheduling still
        // stops the run.
        if (isPaused) return
        retryFuture = executor.schedule({
            // The action runs on the scheduler's thread, not on the caller's.
            if (!isPaused) action.run()
        }, backoff.next(), backoff.unit)
    }

    /** The retry delays: each call to [next] takes the following one, the last repeating. */
    class Backoff(private val delays: LongArray, val unit: TimeUnit) {
        /**
         * A single delay makes every call to next return that same value.
         */
        constructor(delay: Int, unit: TimeUnit) : this(longArrayOf(delay.toLong()), unit)
        constructor(delay: Long, unit: TimeUnit) : this(longArrayOf(delay), unit)

        private var index = 0

        @Synchronized
        fun next(): Long = delays[minOf(index++, delays.size - 1)]

        @Synchronized
        fun reset() {
            index = 0
        }
    }
}

/** Callbacks of a retrier whose action succeeded. */
interface RetryHandler {
    fun interface SuccessListener {
        fun onSuccess()
    }
}
