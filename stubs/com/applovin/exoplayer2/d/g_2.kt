// Stand-in for the player library's obfuscated DRM event dispatcher that the merged runnable d0_2 (kind 2) calls.
package com.applovin.exoplayer2.d

open class g_2 {
    open class a_2 {
        companion object {
            @JvmStatic
            fun f(dispatcher: a_2, listener: g_2) {}

            @JvmStatic
            fun c(dispatcher: a_2, listener: g_2) {}
        }
    }
}
