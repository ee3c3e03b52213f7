/*
 * Reads privacy answers from two preference files: consent values from the SDK's privacy file and,
 * through usPrefs, the app's default preferences. Each getter reads the stored string again on
 * every call, so nothing is cached. The flag getters pass the string through parseConsent and turn
 * the no-answer case into null.
 */
package ads.mediation

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.fyber.fairbid.user.UserInfo

/**
 * The user's privacy answers as the app gave them to UserInfo: GDPR and LGPD consent and the GDPR consent string in
 * the SDK's privacy preferences, the IAB US privacy string in the default preferences.
 */
class PrivacyStore(context: Context) {
    val consentPreferences: SharedPreferences =
        context.getSharedPreferences(UserInfo.PRIVACY_PREFERENCES, Context.MODE_PRIVATE)
    val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val gdprPrefs: SharedPreferences
        get() = consentPreferences
    val usPrefs: SharedPreferences
        get() = defaultPreferences

    /** "1" consent given, "0" refused, null no answer. */
    fun getGdprConsent(): String? = consentPreferences.getString("gdpr_consent", null)

    fun getLgpdConsent(): String? = consentPreferences.getString("lgpd_consent", null)

    /** GDPR consent as a flag, null without an answer. */
    fun getBelowTosAge(): Boolean? = parseConsent(getGdprConsent()).takeIf { it != -1 }?.let { it == 1 }

    /** LGPD consent as a flag, null without an answer. */
    fun getTcfFirstPartyData(): Boolean? = parseConsent(getLgpdConsent()).takeIf { it != -1 }?.let { it == 1 }

    /**
     * Example: a stored "true" parses to 1 and the flag getter gives true; "yes" or a missing key
     * gives -1, so the flag getter gives null.
     */
    companion object {
        /** 1 consent, 0 no consent, -1 no answer. */
        @JvmStatic
        fun parseConsent(value: String?): Int = when (value) {
            "1", "true" -> 1
            "0", "false" -> 0
            else -> -1
        }
    }
}
