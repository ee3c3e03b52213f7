/*
 * Runs and schedules Runnables on one Looper. Short delays are posted plainly or run inline.
 * Longer delays become Messages that keep the delay in arg1 and return a cancellable
 * HandlerRunnable handle. dispatchMessage sends each message's callback through runAction, which
 * catches failures (rethrowing only in debug mode). runAction also re-posts a ConditionalTask that
 * is still active, using its delay, so such tasks repeat until they report inactive.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.ConditionalTask
import com.velvovik.sdk.base.HandlerRunnable
import java.lang.ref.WeakReference

internal class CallHandler(looper: Looper) : Handler(looper) {

    class WeakJob(handler: Handler?, work: Runnable) : HandlerRunnable {

        private var handler: Handler? = handler
        /**
         * Held weakly, so the handle never keeps the work alive; once the work is collected, run
         * does nothing and isActive reports false.
         */
        private var workRef: WeakReference<Runnable>? = WeakReference(work)

        override fun attachHandler(handler: Handler) {
            this.handler = handler
        }

        /**
         * The pending callback is removed only while the work is still reachable; the handler is
         * dropped either way, so isActive is false afterwards.
         */
        override fun cancel() {
            workRef?.get()?.let {
                handler?.removeCallbacks(it)
                workRef = null
            }
            handler = null
        }

        override fun isActive(): Boolean = workRef?.get() != null && handler != null

        override fun run() {
            workRef?.get()?.run()
        }
    }

    fun runAction(delay: Int, action: Runnable) {
        try {
            action.run()

            // Repeating needs a delay above 5 ms; for example, arg1 = 200 re-posts an active task
            // 200 ms later through postDelayed.
            if (delay > 5 && action is ConditionalTask && action.isActive()) {
                postDelayed(delay, action)
            }
        } catch (e: Throwable) {
            if (ServiceLocator.debugMode)
                throw e

            try {
                Log.e("CAS.AI", "CallHandler: " + e.javaClass.name, e)
            } catch (ignored: Throwable) {
            }
        }
    }

    fun postDelayed(delay: Int, action: Runnable): HandlerRunnable? {
        // Below 50 ms no handle is returned. A delay under 1 on this handler's own thread runs
        // inline; anything else is a plain post whose message carries arg1 0, so runAction does
        // not repeat it.
        if (delay < 50) {
            if (delay < 1 && looper === Looper.myLooper())
                runAction(0, action)
            else
                post(action)
            return null
        }

        val message = Message.obtain(this, action)
        // A HandlerRunnable is bound to this handler and serves as its own handle; other work is
        // wrapped in a WeakJob, which cancels by removing the original callback.
        val workRunnable = if (action is HandlerRunnable) {
            action.attachHandler(this)
            action
        } else WeakJob(this, action)

        message.arg1 = delay
        try {
            // sendMessageAtTime returns false when the looper is quitting; in that case nothing is
            // scheduled and null is returned.
            if (sendMessageAtTime(message, SystemClock.uptimeMillis() + delay)) {
                return workRunnable
            }
            Log.e("CAS.AI", "CallHandler send job failed. See warnings for information.")
        } catch (e: IllegalStateException) {
            Log.e("CAS.AI", "CallHandler send job failed: " + e.javaClass.name, e)
        }
        return null
    }

    override fun dispatchMessage(msg: Message) {
        // Messages without a callback are ignored; postToQueue messages carry one with arg1 0, so
        // they run once.
        msg.callback?.let { runAction(msg.arg1, it) }
    }

    /**
     * Queued show work; [queueId] tags the message so work of one queue stays in posting order.
     */
    fun postToQueue(queueId: Int, action: Runnable) {
        val message = Message.obtain(this, action)
        message.what = queueId
        sendMessage(message)
    }
}
