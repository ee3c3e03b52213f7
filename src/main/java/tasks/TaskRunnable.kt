/*
 * Runs callable [b] and completes future [a] with the value it returns, or with the exception it
 * throws; every kind takes this branch.
 */
package tasks

import com.fyber.fairbid.common.concurrency.SettableFuture
import java.util.concurrent.Callable

/**
 * Merged runnable; [kind] picks the branch. Only the branch the main-thread executor uses is here:
 * 11 runs the callable [b] and completes the future [a] with its value or its failure.
 */
class TaskRunnable(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> {
                val future = a as SettableFuture<Any?>
                // Only Exception is caught; an Error propagates out of run without completing the
                // future.
                try {
                    future.set((b as Callable<Any?>).call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
        }
    }
}
