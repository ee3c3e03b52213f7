// Stand-in for the DT Exchange SDK's config manager (IAConfigManager.M): language settings, no GDEM signals, no Ignite.
package com.fyber.inneractive.sdk.config

import com.fyber.inneractive.sdk.dv.g_2
import java.util.Locale

class IAConfigManager {
    /** The device language. */
    @JvmField
    var p: String = Locale.getDefault().language

    /** Input languages, when known. */
    @JvmField
    var q: List<String>? = null

    /** The GDEM signal source. */
    @JvmField
    val F = SignalSource()

    /** Ignite data (none). */
    @JvmField
    var E: com.fyber.inneractive.sdk.ignite.c_2? = null

    class SignalSource {
        fun a(key: String?): g_2? = null
    }

    companion object {
        @JvmField
        val M = IAConfigManager()
    }
}

/** The SDK's privacy defaults. */
object l_2 {
    /** Do-not-track when no advertising id info says otherwise. */
    @JvmStatic
    fun c(): Boolean = false
}
