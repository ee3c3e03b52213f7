// Stand-in for the player library's obfuscated DRM event dispatcher that the merged runnable d0_2 (kind 2) calls.
package com.applovin.exoplayer2.d

open class g_2 {
    open class a_2 {
        open fun b() {}

        open fun a() {}

        open fun c() {}

        companion object {
            @JvmStatic
            fun d(dispatcher: a_2?, listener: g_2?) {}

            @JvmStatic
            fun a(dispatcher: a_2?, listener: g_2?, error: Exception?) {}

            @JvmStatic
            fun f(dispatcher: a_2, listener: g_2) {}

            @JvmStatic
            fun c(dispatcher: a_2, listener: g_2) {}
        }
    }
}

/** The DRM session manager's release (the merged class MediaComponentFactory implements it). */
open class h_2 {
    interface a_2 {
        fun release()
    }
}
