/*
 * Wraps a task together with the executor it was submitted to; running the wrapper just runs the
 * task.
 */
package ads.mediation

/** A task submitted to the main-thread executor ([executor]), run as it is. */
class MainThreadRunnable(val executor: MainThreadExecutorService, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
