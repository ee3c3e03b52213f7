// Stand-in for the AppLovin MAX mediation debugger's (obfuscated) list controller whose steps the merged listeners of this package call; the debugger itself is not here.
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
