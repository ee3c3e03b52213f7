// Stand-in for the player library's obfuscated decoder counters that the merged runnable d0_2 (kind 0) hands on.
package com.applovin.exoplayer2.c

open class e_2

/** A decoder's output buffer and the owner it is released to (the merged classes CallbackRelay and ListenerAdapter are owners). */
open class i_2 {
    interface a_2<S : i_2> {
        fun releaseOutputBuffer(outputBuffer: S)
    }
}
