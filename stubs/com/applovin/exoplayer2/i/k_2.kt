// Stand-in for the player library's (obfuscated) video decoder output buffer and the decoders it is released to, which the merged classes CallbackRelay and ListenerAdapter call.
package com.applovin.exoplayer2.i

open class k_2 : com.applovin.exoplayer2.c.i_2()

open class c_2 {
    companion object {
        @JvmStatic
        fun a(decoder: c_2, outputBuffer: k_2) {}
    }
}

open class d_2 {
    open fun a(outputBuffer: k_2) {}
}
