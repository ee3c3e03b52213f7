/*
 * Delivers ad status callbacks on the main thread. schedule stores a callback id and payload and
 * posts the task, then run hands them to dispatch, which maps the id to listener methods.
 * Composite ids fan out into two calls, and any listener exception is caught and logged rather
 * than thrown to the caller.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.sdk.base.AdsThreads
import ads.AdImpression
import ads.AdCallback as AdStatusHandler
import ads.ImpressionStatusHandler

class CallbackTask(
    val listener: AdStatusHandler?
) : Runnable {

    /**
     * Each schedule call overwrites this, so one instance carries a single pending callback and a
     * new instance is needed per event.
     */
    var callbackId: Int = -1
    var payload: Any = Unit

    fun schedule(id: Int, payload: Any) {
        callbackId = id
        this.payload = payload
        // Without a listener nothing is posted and the callback is dropped.
        if (listener != null) {
            AdsThreads.postToMain(this)
        }
    }

    override fun run() {
        listener?.let { dispatch(it, callbackId, payload) }
    }

    companion object {
        const val LOADED: Int = 0
        const val COMPLETED: Int = 1
        const val CLOSED: Int = 2
        const val SHOW_FAILED: Int = 3
        const val FAILED: Int = 4
        const val SHOWN: Int = 5
        const val IMPRESSION: Int = 6
        const val IMPRESSION_SHOWN: Int = 7
        /**
         * Unknown ids are ignored. A payload of the wrong type throws a cast error, which the
         * catch below logs.
         */
        fun dispatch(listener: AdStatusHandler, callbackId: Int, payload: Any) {
            try {
                when (callbackId) {
                    CallbackTask.COMPLETED -> listener.onComplete()
                    CallbackTask.CLOSED -> listener.onClosed()
                    CallbackTask.LOADED -> listener.onLoaded()
                    CallbackTask.SHOWN -> listener.onShown(payload as AdImpression)
                    CallbackTask.SHOW_FAILED -> listener.onFailed(payload as String)
                    // Fans out to SHOW_FAILED and then CLOSED. Each nested dispatch has its own
                    // try, so an exception in the first call still lets the second run.
                    CallbackTask.FAILED -> {
                        dispatch(listener, CallbackTask.SHOW_FAILED, payload)
                        dispatch(listener, CallbackTask.CLOSED, payload)
                    }
                    // Only listeners implementing ImpressionStatusHandler receive impressions; the
                    // rest skip this silently.
                    CallbackTask.IMPRESSION -> {
                        (listener as? ImpressionStatusHandler)
                            ?.onImpression(payload as AdImpression)
                    }
                    CallbackTask.IMPRESSION_SHOWN -> {
                        dispatch(listener, CallbackTask.SHOWN, payload)
                        dispatch(listener, CallbackTask.IMPRESSION, payload)
                    }
                }
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Callback: $callbackId: ${e.javaClass.name}", e)
            }
        }
    }
}
