/*
 * Guards a single agent request with a timeout. The guard is scheduled through AdsThreads and
 * fires once, calling onRequestTimeout on the agent if it is still reachable.
 */
package com.velvovik.internal.mediation

import android.os.Handler
import com.velvovik.internal.RequestSettings
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.HandlerRunnable
import cas.SdkSettings
import java.lang.ref.WeakReference

open class RequestTimeout : HandlerRunnable {

    private var unitRef: WeakReference<AdAgent>? = null
    private var handler: Handler? = null

    final override fun attachHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Any earlier request is cancelled first; the wait is one fifth of the configured request
     * timeout, so 10000 ms gives 2000 ms.
     */
    fun start(unit: AdAgent) {
        cancel()
        unit.beginRequest()
        unitRef = WeakReference(unit)
        AdsThreads.postDelayedTask(RequestSettings.requestTimeoutMs(SdkSettings) / 5, this)
    }

    fun matches(unit: AdAgent): Boolean {
        // When no agent is tracked, or the tracked agent was collected, every agent matches.
        return unitRef?.get()?.let { it == unit } ?: true
    }

    final override fun cancel() {
        unitRef = null
        handler?.removeCallbacks(this)
        handler = null
    }

    final override fun isActive(): Boolean = unitRef?.get() != null

    /**
     * The agent reference is cleared after firing, so each start triggers the timeout at most
     * once.
     */
    final override fun run() {
        handler = null
        unitRef?.get()?.onRequestTimeout()
        unitRef = null
    }
}
