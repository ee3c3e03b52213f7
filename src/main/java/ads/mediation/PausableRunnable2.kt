/*
 * Hands a task to an executor depending on a PauseSignal. run submits the task at once when
 * pauseSignal.b reads false; otherwise it parks a listener in pauseSignal.c that submits the task
 * later.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.PauseSignal
import com.fyber.fairbid.internal.ContextReference

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

class PausableRunnable2(
        private val task: Runnable,
        private val pauseSignal: PauseSignal,
        scheduledExecutorService: ScheduledThreadPoolExecutor) : Runnable {

    private val executor: ExecutorService = scheduledExecutorService

    override fun run() {
        // Runs right away unless paused; otherwise waits for the signal's callback once
        if (!pauseSignal.b.get()) {
            executor.execute(task)
        } else {
            // The listener removes itself from c before submitting, so it can trigger the task at
            // most once; its b callback ignores the event.
            pauseSignal.c.add(object : PauseSignal.a_2 {
                override fun a(pauseSignal: PauseSignal) {
                    pauseSignal.c.remove(this)
                    executor.execute(task)
                }

                override fun b(pauseSignal: PauseSignal) {
                }
            })
        }
    }

    class ExecutorConfig(
            val contextRef: java.util.function.Supplier<PauseSignal>,
            val executor: ScheduledThreadPoolExecutor
    )
}
