// Stand-in for the DT Exchange SDK's utilities (util.IAlog / l_2 / f0_2): log, the app context and screen size, the network type.
package com.fyber.inneractive.sdk.util

import android.content.Context
import android.util.Log

/** The main thread's handler (util.m_2.b). */
object m_2 {
    @JvmField
    val b = android.os.Handler(android.os.Looper.getMainLooper())
}

object IAlog {
    @JvmStatic
    fun a(format: String, vararg args: Any?) {
        Log.d("IAlog", if (args.isEmpty()) format else String.format(format, *args))
    }
}

/** The app context (set when the SDK starts) and screen sizes. */
object l_2 {
    @JvmStatic
    lateinit var a: Context

    /** The app context once set, else null. */
    @JvmStatic
    fun context(): Context? = if (::a.isInitialized) a else null

    /** Pixels to density-independent pixels. */
    @JvmStatic
    fun c(px: Int): Int {
        val density = context()?.resources?.displayMetrics?.density ?: 1f
        return (px / density).toInt()
    }

    /** Screen height in pixels. */
    @JvmStatic
    fun d(): Int = context()?.resources?.displayMetrics?.heightPixels ?: 0

    /** Screen width in pixels. */
    @JvmStatic
    fun e(): Int = context()?.resources?.displayMetrics?.widthPixels ?: 0
}

/** The connection type. */
object f0_2 {
    enum class NetworkType(val key: String) { WIFI("wifi"), CELLULAR("cellular"), UNKNOWN("unknown") }

    @JvmStatic
    fun e(): NetworkType = NetworkType.UNKNOWN
}
