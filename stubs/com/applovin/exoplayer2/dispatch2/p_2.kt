// Stand-in for the player library's obfuscated listener set that the merged runnable DispatchTask (kind 0) notifies.
package com.applovin.exoplayer2.dispatch2

import java.util.concurrent.CopyOnWriteArraySet

open class p_2 {
    interface a_2

    companion object {
        @JvmStatic
        fun b(listeners: CopyOnWriteArraySet<*>, event: Int, action: a_2) {}

        /** Handles a message the set posted to itself (MessageHandler kind 0); not consumed here. */
        @JvmStatic
        fun c(target: p_2, message: android.os.Message): Boolean = false
    }
}
