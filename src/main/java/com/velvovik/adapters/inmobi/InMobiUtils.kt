/*
 * Translates an InMobi request status into an integer code for the mediation layer. It also builds
 * the InMobi privacy parameter map from the shared privacy settings.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.services.PrivacyInfo
import com.velvovik.mediation.PrivacySettings
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * A null receiver and a null status code both fall into the NO_FILL branch and return 3. Any
 * status code not listed here returns 0.
 */
public fun InMobiAdRequestStatus?.mapRequestStatus(): Int {
    return when (this?.statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_FILL, null -> 3
        InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST,
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
        InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD,
        InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING -> 2

        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
        InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
        InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR ->
            6

        else -> 0
    }
}

/**
 * Returns null instead of throwing when the cast to PrivacyInfo or the coppa lookup fails, so
 * callers must handle a missing map.
 */
internal fun PrivacySettings.getPrivacyParams() = try {
    val map = HashMap<String, String>()
    // "1" when COPPA applies to InMobi, "0" otherwise
    map["coppa"] = if ((this as PrivacyInfo).coppa("InMobi") == true) "1" else "0"
    map
} catch (e: Throwable) {
    null
}
