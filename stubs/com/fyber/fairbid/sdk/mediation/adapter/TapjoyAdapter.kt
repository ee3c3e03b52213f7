// Stand-in for FairBid's Tapjoy adapter whose deferred step the merged runnable SwitchRunnable (kind 13) calls.
package com.fyber.fairbid.sdk.mediation.adapter

open class TapjoyAdapter {
    open class e_2 {
        companion object {
            @JvmStatic
            fun a(target: e_2?) {}
        }
    }
}
