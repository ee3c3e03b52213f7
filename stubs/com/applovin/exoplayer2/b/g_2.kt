// Stand-in for the player library's obfuscated audio event dispatcher that the merged runnables d0_2 (kinds 0 and 1) and b/f0_2 (kind 0) call.
package com.applovin.exoplayer2.b

open class g_2 {
    open class a_2 {
        companion object {
            @JvmStatic
            fun b(dispatcher: a_2, counters: com.applovin.exoplayer2.c.e_2) {}

            @JvmStatic
            fun j(dispatcher: a_2, error: Exception) {}

            @JvmStatic
            fun g(dispatcher: a_2?, decoderName: String?) {}
        }
    }
}
