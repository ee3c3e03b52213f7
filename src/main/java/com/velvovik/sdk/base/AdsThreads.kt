/*
 * Provides the SDK's shared threads: a handler on the main looper, a handler on a dedicated
 * background HandlerThread, and a four-thread pool. Its helpers post work to one of the handlers.
 * For the main thread, some helpers run the work inline when the caller is already there.
 */
package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import com.velvovik.internal.impl.CallHandler
import com.velvovik.internal.impl.HandlerThreadFactory
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AdsThreads {

    internal val mainHandler = CallHandler(Looper.getMainLooper())
    /**
     * Fixed at four threads with an unbounded queue. allowCoreThreadTimeOut lets even core threads
     * end after 5 seconds idle.
     */
    val executor = ThreadPoolExecutor(
        4, 4,
        5L, TimeUnit.SECONDS,
        LinkedBlockingQueue(), HandlerThreadFactory()
    ).apply {
        allowCoreThreadTimeOut(true)
    }
    internal val backgroundHandler: CallHandler

    init {
        // The thread must be started before its looper is read.
        val backgroundThread = HandlerThread("AdsHandler")
        backgroundThread.start()
        backgroundHandler = CallHandler(backgroundThread.looper)
    }

    /**
     * On the main thread the callable runs inline, since blocking there on a posted task would
     * never finish. Elsewhere the caller blocks until the task is done: with no limit when
     * timeoutMillis is 0, otherwise throwing TimeoutException when time runs out. Exceptions from
     * the callable arrive wrapped in ExecutionException, and its result is discarded.
     */
    fun <T> runOnMainAndWait(timeoutMillis: Long, runnable: Callable<T>) {
        if (mainHandler.looper === Looper.myLooper()) {
            runnable.call()
        } else {
            val wait = FutureTask(runnable)
            mainHandler.post(wait)
            if (timeoutMillis == 0L) wait.get()
            else wait.get(timeoutMillis, TimeUnit.MILLISECONDS)
        }
    }

    fun postToMain(action: Runnable) {
        mainHandler.postDelayed(0, action)
    }

    fun postToBackground(action: Runnable) {
        backgroundHandler.post(action)
    }

    fun postDelayedTask(delayMillis: Int, action: Runnable) =
        backgroundHandler.postDelayed(delayMillis, action)

    /**
     * Runs the action on the main thread after the delay.
     */
    fun delayTask(delayMillis: Int, action: Runnable) =
        mainHandler.postDelayed(delayMillis, action)

    /**
     * Runs at once on the main thread, otherwise posts there.
     */
    fun runOnMain(action: Runnable) {
        if (mainHandler.looper === Looper.myLooper()) action.run()
        else mainHandler.post(action)
    }

    /**
     * Work that needs an activity runs on the main thread.
     */
    fun runOnActivityInThread(action: Runnable) {
        // Always posts, even from the main thread, so the action never runs inline.
        mainHandler.post(action)
    }

    /**
     * Same call as postDelayedTask, but with the HandlerRunnable? return type declared.
     */
    fun schedule(delayMillis: Int, action: Runnable): HandlerRunnable? =
        backgroundHandler.postDelayed(delayMillis, action)
}
