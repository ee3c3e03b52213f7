// Stand-in for the player library's obfuscated video renderer event dispatcher that the merged runnable CallbackRunner (kind 2) calls.
package com.applovin.exoplayer2.m

open class o_2 : com.applovin.exoplayer2.g_2 {
    companion object {
        /** The creator the merged class MediaComponentFactory calls. */
        @JvmStatic
        fun b(bundle: android.os.Bundle?): com.applovin.exoplayer2.g_2 = o_2()
    }
}

open class n_2 {
    open class a_2 {
        companion object {
            @JvmStatic
            fun h(dispatcher: a_2?, size: o_2?) {}

            @JvmStatic
            fun d(dispatcher: a_2?, counters: com.applovin.exoplayer2.c.e_2?) {}

            @JvmStatic
            fun f(dispatcher: a_2, name: String) {}
        }
    }
}

/** The video frame-rate helper: told when the default display changes (the merged class FyberDebugDispatcher). */
open class m_2 {
    open class b_2 {
        interface a_2 {
            fun onDefaultDisplayChanged(display: android.view.Display)
        }
    }

    companion object {
        @JvmStatic
        fun a(target: m_2, display: android.view.Display) {}
    }
}
