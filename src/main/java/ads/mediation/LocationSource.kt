/*
 * Holds the device's default WebView user agent for install reports, and the location manager and
 * providers for the offer wall, all reachable through the shared [instance].
 */
package ads.mediation

import android.content.Context
import android.os.Build
import android.webkit.WebSettings

/**
 * The shared source of the device's install-report context (its WebView user agent) and of the
 * offer wall's location (manager and providers); made once by the install reporter.
 */
class LocationSource(context: Context?) {
    /**
     * A null context, or any exception from WebSettings, leaves this null, and InstallRequest then
     * omits the user_agent parameter.
     */
    val userAgent: String? = context?.let { runCatching { WebSettings.getDefaultUserAgent(it) }.getOrNull() }

    /** The location manager and the providers the offer wall's user data asks. */
    @JvmField var locationManager: android.location.LocationManager? = null
    @JvmField val providers = java.util.LinkedList<String>()

    companion object {
        @JvmField
        var instance: LocationSource? = null

        /** Install reports need webkit and API level 14 and above. */
        @JvmStatic
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 14
    }
}
