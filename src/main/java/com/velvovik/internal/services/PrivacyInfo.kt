/*
 * Holds privacy state as small integer codes and answers the adapters' privacy queries from them.
 * savePrivacy merges the statuses with the saved preferences. The region decides both whether GDPR
 * applies and which status consentStatus reports. For CCPA, (3 - s) % 3 swaps 1 and 2 and keeps 0,
 * so opted-out 1 is reported as decline 2.
 */
package com.velvovik.internal.services

import android.content.SharedPreferences
import com.velvovik.mediation.PrivacySettings

/**
 * User privacy state. gdprStatus: 0 unknown, 1 accepted, 2 denied. ccpaStatus: 0 unknown, 1 opted
 * out of sale, 2 opted in.
 */
internal class PrivacyInfo : PrivacySettings {
    var gdprStatus = 0
    var ccpaStatus = 0
    /**
     * Whether GDPR applies, as stored by the consent platform; null when unknown.
     */
    var gdprApplies: Boolean? = null
    /**
     * Privacy region from the settings: "gdpr", "ccpa" or another name.
     */
    var region: String? = null
    /**
     * 1 when the user is tagged under the age of consent, 2 when not, 0 unknown.
     */
    var tagForUnderAge = 0

    val regulation: String
        get() = region ?: ""

    /**
     * Only the exact name gdpr counts; a null region or any other name is treated as outside.
     */
    val isUserInRegion: Boolean
        get() = region == "gdpr"

    /**
     * 0 asks for the form; a stored choice is given as the form's result, 1 accept or 2 decline
     * (ccpaStatus 2, opted in, is an accept), so it is kept: 3 would re-read the IAB strings
     * instead, which the SDK's own form does not write.
     */
    val consentStatus: Int
        get() = if (regulation == "ccpa") (3 - ccpaStatus) % 3 else gdprStatus

    fun resetRegion() {
        region = null
    }

    /**
     * Unset statuses are read from the prefs; set ones are written to them.
     */
    fun savePrivacy(prefs: SharedPreferences, editor: SharedPreferences.Editor) {
        // For example, gdprStatus 0 with 2 saved becomes 2, while gdprStatus 1 is put in the
        // editor, which the caller must apply.
        if (gdprStatus == 0) gdprStatus = prefs.getInt("privacy_gdpr", 0)
        else editor.putInt("privacy_gdpr", gdprStatus)
        if (ccpaStatus == 0) ccpaStatus = prefs.getInt("privacy_ccpa", 0)
        else editor.putInt("privacy_ccpa", ccpaStatus)
    }

    /**
     * A value stored by the consent platform wins; otherwise the answer falls back to the region.
     */
    override fun isGdprApplicable(): Boolean = gdprApplies ?: isUserInRegion

    /**
     * The network argument does not change the answer, and status 0 gives null.
     */
    override fun gdprConsent(network: String): Boolean? = when (gdprStatus) {
        1 -> true
        2 -> false
        else -> null
    }

    override fun coppa(network: String): Boolean? = when (tagForUnderAge) {
        1 -> true
        2 -> false
        else -> null
    }

    /**
     * IAB US privacy string: version 1, notice given, opt-out flag, not an LSPA transaction.
     */
    override fun usPrivacy(network: String): String = when (ccpaStatus) {
        1 -> "1YYN"
        2 -> "1YNN"
        else -> "1---"
    }
}
