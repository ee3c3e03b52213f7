/*
 * Puts the static AdRegistration calls behind instance members; version asks the SDK again on
 * every access.
 */
package ads.mediation

import android.content.Context
import com.amazon.device.ads.AdRegistration

/**
 * The Amazon Publisher Services SDK calls the APS loaders make: registration and its version.
 */
class ApsApiWrapper {
    fun register(appKey: String, context: Context) = AdRegistration.getInstance(appKey, context)

    val version: String
        get() = AdRegistration.getVersion()
}
