// Stand-in for the player library's obfuscated video step that the merged runnable TaskRunner (kind 2) calls.
package com.applovin.exoplayer2.m.a

open class i_2 {
    companion object {
        @JvmStatic
        fun a(target: i_2) {}
    }
}
