/*
 * Translates DT Exchange impression and load-error callbacks into reports on any MediationAgent.
 * Revenue is passed on with its value only when it is priced in USD. Load errors are sorted into a
 * few numeric codes, each given to onAdFailedToLoad.
 */
package com.velvovik.adapters.dtexchange

import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

fun MediationAgent.reportAdRevenue(data: ImpressionData) {
    // Only a USD price is passed on, with 0 as the second argument. Any other currency calls the
    // no-argument overload, so no amount in another currency is reported.
    if (data.pricing.currency == "USD") onAdRevenuePaid(data.pricing.value, 0)
    else onAdRevenuePaid()
}

fun MediationAgent.reportLoadError(errorCode: InneractiveErrorCode?) {
    when (errorCode) {
        // A null code is handled like NO_FILL and reported with code 3 and no message.
        null,
        InneractiveErrorCode.NO_FILL -> onAdFailedToLoad(3)

        InneractiveErrorCode.SDK_NOT_INITIALIZED,
        InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR ->
            onAdFailedToLoad(
                "Not initialized",
                0
            )

        // Configuration and input errors report code 6 with the enum name as the message. Timeouts
        // and connection failures report code 2. Every other code falls through to 0.
        InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH,
        InneractiveErrorCode.SPOT_DISABLED,
        InneractiveErrorCode.INVALID_INPUT,
        InneractiveErrorCode.UNSUPPORTED_SPOT,
        InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT,
        InneractiveErrorCode.UNKNOWN_APP_ID ->
            onAdFailedToLoad(
                errorCode.toString(),
                6
            )

        InneractiveErrorCode.IN_FLIGHT_TIMEOUT,
        InneractiveErrorCode.LOAD_TIMEOUT,
        InneractiveErrorCode.CONNECTION_ERROR,
        InneractiveErrorCode.CONNECTION_TIMEOUT ->
            onAdFailedToLoad(
                errorCode.toString(),
                2
            )

        else -> onAdFailedToLoad(
            errorCode.toString(),
            0
        )
    }
}
