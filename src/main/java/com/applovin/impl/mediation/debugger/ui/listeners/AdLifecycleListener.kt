/*
 * Acts as one callback object for three listener interfaces, reading target, secondary and extra
 * differently in each method. kind matters only in invoke(). onActivityCreated passes its three
 * values and the activity to c_2.c, and onComplete hands a set of invalidated fills to the
 * mediation manager.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

import android.app.Activity
import com.applovin.impl.mediation.debugger.ui.listeners.c_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import events.CompletionHandler
import app.validation.AdLifecycle
import ads.mediation.DisplayManager

class AdLifecycleListener(
    val target: Any?,
    val secondary: Any?,
    val extra: Any?,
    val kind: Int) : com.applovin.impl.sdk.utils.b_2.a_2, SettableFuture.Listener<Any?>, CompletionHandler.CompletionCallback {


    /**
     * Kind 2 clears the lifecycle. Every other kind calls onPrepared, onReady and onStateChanged,
     * in that order.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            2 -> {
                (o as AdLifecycle).onCleared()
            }
            else -> {
                o as AdLifecycle
                o.onPrepared()
                o.onReady()
                o.onStateChanged()
            }
        }
    }

    override fun onActivityCreated(activity: Activity) {
        c_2.c(
            target as com.applovin.impl.mediation.debugger.b.a.a_2,
            secondary as com.applovin.impl.mediation.debugger.ui.d.a_2,
            extra as com.applovin.impl.sdk.o_2,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    /**
     * result and error are ignored, and null elements of the set are dropped before the call.
     */
    override fun onComplete(result: Any?, error: Throwable?) {
        val displayManager = target as DisplayManager
        val invalidatedFills = secondary as Set<*>
        val adType = extra as Constants.AdType

        displayManager.mediationManager.handleInvalidatedFills(
            invalidatedFills.filterNotNull(),
            adType
        )
    }
}
