/*
 * Turns AdMob's load errors and paid events into the mediation agent's own error codes and revenue
 * calls, and gives the agents a plain request builder.
 */
package com.velvovik.adapters.admob

import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError

/**
 * What the AdMob agents share: the request, load errors and paid events.
 */
internal object AdMobHelper {

    fun createRequest(agent: MediationAgent): AdRequest.Builder {
        return AdRequest.Builder()
    }

    /**
     * AdMob codes: 1 invalid request (6, not supported), 2 network error (2), 3 no fill (3), others
     * internal (0).
     */
    fun onLoadFailed(agent: MediationAgent, error: LoadAdError) {
        val code = when (error.code) {
            AdRequest.ERROR_CODE_INVALID_REQUEST -> 6
            AdRequest.ERROR_CODE_NETWORK_ERROR -> 2
            AdRequest.ERROR_CODE_NO_FILL -> 3
            else -> 0
        }
        // The AdMob message is passed on unchanged; only the code is mapped.
        agent.onAdFailedToLoad(error.message, code)
    }

    /**
     * The value comes in micros; a precise value is a bid price (accuracy 1), an estimate a floor
     * (0), an unknown one undisclosed (2).
     */
    fun onPaidEvent(agent: MediationAgent, value: AdValue) {
        val precision = when (value.precisionType) {
            AdValue.PRECISION_PRECISE -> 1
            AdValue.PRECISION_UNKNOWN -> 2
            else -> 0
        }
        // Converts micros to currency units: 1 500 000 micros become 1.5.
        agent.onAdRevenuePaid(value.valueMicros / 1_000_000.0, precision)
    }
}
