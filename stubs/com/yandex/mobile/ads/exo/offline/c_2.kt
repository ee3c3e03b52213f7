// Stand-in for the Yandex Mobile Ads SDK's bundled player download internals (obfuscated) whose steps the merged classes ActionDispatcher and TypedCallback call.
package com.yandex.mobile.ads.exo.offline

import com.yandex.mobile.ads.impl.fz0

open class c_2 {
    companion object {
        @JvmStatic
        fun b(target: c_2, download: fz0, state: Int) {}

        /** Handles a message of the download manager's handler (MessageHandler's default kind); not consumed here. */
        @JvmStatic
        fun a(target: c_2, message: android.os.Message): Boolean = false
    }
}

open class e_2 {
    companion object {
        @JvmStatic
        fun a(target: e_2?, requestLength: Long, bytesCached: Long, newBytesCached: Long) {}
    }
}
