package ads.mediation

import android.content.Context
import android.os.Build
import android.webkit.WebSettings

/**
 * The shared source of the device's install-report context (its WebView user agent); made once
 * by the install reporter.
 */
class LocationSource(context: Context) {
    val userAgent: String? = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()

    companion object {
        @JvmField
        var instance: LocationSource? = null

        /** Install reports need webkit and API level 14 and above. */
        @JvmStatic
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 14
    }
}
