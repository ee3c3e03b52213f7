// Stand-in for the player library's obfuscated video renderer event dispatcher that the merged runnable CallbackRunner (kind 2) calls.
package com.applovin.exoplayer2.m

open class n_2 {
    open class a_2 {
        companion object {
            @JvmStatic
            fun f(dispatcher: a_2, name: String) {}
        }
    }
}
