/*
 * Gives consent code the app's default SharedPreferences and turns CMP ids into display names.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import java.lang.ref.WeakReference

internal object ConsentPrefs {
    var cachedPreferences: WeakReference<SharedPreferences>? = null

    /**
     * The preferences are held weakly. After they are collected, the next call looks them up again
     * from the application context and caches the new instance.
     */
    fun getPreferences(): SharedPreferences {
        var preferences = cachedPreferences?.get()
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(
                (ServiceLocator.contextService as AppContextService).context.applicationContext
            )
            cachedPreferences = WeakReference(preferences)
        }
        return preferences
    }

    /**
     * An id with no entry gives a label instead of failing; for example, 1 gives "Unknown Id: 1".
     */
    fun getCMPName(id: Int): String {
        return when (id) {
            90 -> "Commanders Act"
            31 -> "Consentmanager"
            7 -> "Didomi"
            123 -> "Iubenda"
            3 -> "Liveramp"
            306 -> "mobile.de"
            76 -> "Sibbo"
            10 -> "Quantcast Choices"
            28 -> "Onetrust / Cookiepro"
            6 -> "Sourcepoint Dialogue"
            5 -> "Usercentrics"
            309 -> "Kleinanzeigen"
            318 -> "Seven.One Entertainment"
            397 -> "Autoscout24"
            303 -> "Impala"
            171 -> "Viber Media"
            348 -> "Outfit7"
            35 -> "BurdaForward GmbH"
            21 -> "Traffective"
            300 -> "Google UMP"
            2 -> "SFBX"
            else -> "Unknown Id: $id"
        }
    }
}
