/*
 * Acts as one object for six callback interfaces: a log-line builder, a lifecycle and bid
 * callback, a debugger activity hook, a future listener and a string callback. Each method casts
 * target, secondary and extra to the types it needs. kind selects the branch only in invoke() and
 * onComplete(), so callers must pair kind with matching values.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

import android.app.Activity
import android.content.Context
import com.applovin.impl.mediation.debugger.ui.listeners.c_2
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.my.target.l9_2
import com.my.target.u0_2
import com.yandex.mobile.ads.impl.fo
import com.yandex.mobile.ads.impl.k9_2
import com.yandex.mobile.ads.impl.m90
import com.yandex.mobile.ads.impl.q90
import com.yandex.mobile.ads.impl.zc0
import events.CompletionHandler
import app.validation.AdLifecycle
import ads.mediation.AdEvent
import ads.mediation.PlacementShow
import ads.mediation.PrefixedLogger
import ads.mediation.RetryScheduler
import runnables.CallbackRunnable
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

class MultiListener(
    val target: Any?,
    val secondary: Any?,
    val extra: Any?,
    val kind: Int) : com.applovin.impl.sdk.utils.b_2.a_2, SettableFuture.Listener<Any?>, Logger.a_2, CompletionHandler.CompletionCallback,
l9_2.a_2, m90.a_2<Any?> {


    /**
     * Builds a log line by formatting secondary with extra as arguments under Locale.ENGLISH and
     * passing the result through the logger's formatter. For example, on thread "main" with name
     * "Ads", objectId 7, secondary "%d ads" and extra [3], the line is "main: Ads (7) - " plus the
     * formatted "3 ads".
     */
    override fun a_7(): String {
        val logger = target as PrefixedLogger
        val message = String.format(
            Locale.ENGLISH,
            secondary as String,
            *extra as Array<Any?>
        )
        return Thread.currentThread().name + ": " +
         logger.name + " (" + logger.objectId + ") - " +
          logger.formatter.invoke(message) as String
    }

    /**
     * Kind 5 calls onStopped, onReleased and onStateChanged, in that order. Every other kind
     * passes the three stored values and o to fo.b0.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            5 -> {
                o as AdLifecycle
                o.onStopped()
                o.onReleased()
                o.onStateChanged()
            }
            else -> {
                fo.b0(
                    target as k9_2.a_2,
                    secondary as q90,
                    extra as zc0,
                    o as k9_2
                )
            }
        }
    }

    /**
     * Ignores kind and always needs the debugger types cast below.
     */
    override fun onActivityCreated(activity: Activity) {
        c_2.b(
            target as com.applovin.impl.mediation.debugger.b.a.a_2,
            secondary as com.applovin.impl.mediation.debugger.ui.d.a_2,
            extra as com.applovin.impl.sdk.o_2,
            activity as MaxDebuggerWaterfallKeywordsActivity
        )
    }

    /**
     * Kind 1 passes both result and error on. Kind 2 and the default branch ignore error.
     */
    override fun onComplete(result: Any?, error: Throwable?) {
        when (kind) {
            1 -> {
                val placementShow = secondary as PlacementShow
                val bannerWrapper = extra as BannerWrapper
                NetworkAdapter.k(target as NetworkAdapter,
                    placementShow, bannerWrapper, result as Boolean?, error)
            }
            2 -> {
                val service = target as ScheduledExecutorService
                val network = secondary as AdEvent
                val retryScheduler = extra as RetryScheduler
                // The ready state is read when the future completes, and the CallbackRunnable runs
                // on service once it is ready.
                val readyState = com.fyber.fairbid.internal.e_2.a.b()

                readyState.ready.addListener(
                    CallbackRunnable(
                        result as List<*>?,
                        readyState,
                        network,
                        retryScheduler,
                        4
                    ), service)
            }
            else -> {
                // The default branch calls the listener only when both the listener and the result
                // are non-null.
                val listener = target as ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?
                val placementShow = secondary as PlacementShow
                val adDisplay = extra as AdDisplay
                val event = result as DisplayResult?
                if (event != null && listener != null) {
                    listener.invoke(event, placementShow, adDisplay)
                }
            }
        }
    }

    /**
     * Passes s on unchanged, including null, together with the three stored values.
     */
    override fun a(s: String?) {
        u0_2.a(
            target as u0_2,
            secondary as com.my.target.b_2,
            extra as Context,
            s)
    }
}
