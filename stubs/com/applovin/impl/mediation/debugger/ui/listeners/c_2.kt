// Stand-in for the AppLovin MAX mediation debugger's (obfuscated) list controller whose steps the merged listeners of this package call; the debugger itself is not here; and the merged listener l_2 (its kind 2: a crash report's retried send starts once the adapter pool is initialized).
package com.applovin.impl.mediation.debugger.ui.listeners

import com.applovin.impl.mediation.debugger.b.a.a_2 as AdUnit
import com.applovin.impl.mediation.debugger.ui.d.a_2 as ListAdapter
import com.applovin.impl.mediation.debugger.ui.d.c_2 as ListItem
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity

open class c_2 {
    companion object {
        @JvmStatic
        fun a(controller: c_2, sdk: o_2, adUnit: AdUnit, adapter: ListAdapter, item: ListItem) {}

        @JvmStatic
        fun b(adUnit: AdUnit, adapter: ListAdapter, sdk: o_2, activity: MaxDebuggerWaterfallKeywordsActivity) {}

        @JvmStatic
        fun c(adUnit: AdUnit, adapter: ListAdapter, sdk: o_2, activity: MaxDebuggerAdUnitDetailActivity) {}
    }
}

/** A merged future listener; kind 2: once the adapter pool is initialized, the crash report [b]'s retried send [c] starts. */
class l_2<T>(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) :
    com.fyber.fairbid.common.concurrency.SettableFuture.Listener<T> {
    override fun onComplete(result: T?, error: Throwable?) {
        when (kind) {
            2 -> (c as ads.mediation.RetryScheduler).start()
            else -> throw UnsupportedOperationException("l_2 kind $kind")
        }
    }
}
