// Stand-in for the DT Exchange SDK's config manager (IAConfigManager.M): language settings, no GDEM signals, no Ignite.
package com.fyber.inneractive.sdk.config

import com.fyber.inneractive.sdk.dv.g_2
import java.util.Locale

class IAConfigManager {
    /** The device language. */
    @JvmField
    var p: String = Locale.getDefault().language

    /** The publisher id (AdLoadTask reads it as a number). */
    @JvmField
    var d: String = ""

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

    /** Told when the SDK configuration has loaded. */
    fun interface ConfigListener {
        fun onConfigLoaded()
    }

    companion object {
        @JvmField
        val M = IAConfigManager()

        private val listeners = ArrayList<ConfigListener>()

        @JvmStatic
        fun addListener(listener: ConfigListener) {
            synchronized(listeners) { listeners.add(listener) }
        }

        /** Loads the configuration (here: at once) and tells the waiting listeners. */
        @JvmStatic
        fun a() {
            val ready = synchronized(listeners) { listeners.toList().also { listeners.clear() } }
            ready.forEach { it.onConfigLoaded() }
        }
    }
}

/** The SDK's privacy defaults. */
object l_2 {
    /** Do-not-track when no advertising id info says otherwise. */
    @JvmStatic
    fun c(): Boolean = false
}
