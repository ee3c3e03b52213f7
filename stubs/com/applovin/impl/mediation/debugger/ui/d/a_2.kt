// Stand-in for the AppLovin MAX mediation debugger's (obfuscated) list adapter, its items and item-click listener.
package com.applovin.impl.mediation.debugger.ui.d

open class a_2

open class c_2

open class d_2 {
    interface a_2 {
        fun onClick(adapter: com.applovin.impl.mediation.debugger.ui.d.a_2, item: c_2)
    }
}
