/*
 * Holds the settings for a HyprMX start together with an initialized flag that begins false.
 * Consent status lives in one companion field shared by all instances and starts as unknown.
 */
package ads.mediation

import android.content.Context
import com.hyprmx.android.sdk.consent.ConsentStatus
import com.hyprmx.android.sdk.core.HyprMX
import com.hyprmx.android.sdk.core.HyprMXIf
import java.util.concurrent.atomic.AtomicBoolean

class HyprMxInitializer(
    internal val hyprMX: HyprMX,
    internal val context: Context?,
    internal val appId: String?,
    internal val userId: String,
    internal val debugMode: Boolean,
    internal val initListener: HyprMXIf.HyprMXInitializationListener?
) {

    internal val initialized = AtomicBoolean(false)

    companion object {
        // @JvmField exposes this as a plain static field to Java callers, with no getter or
        // setter.
        @JvmField
        var consentStatus: ConsentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN
    }
}
