/*
 * Turns a Chartboost cache result into one load callback on the agent. A null error means the ad
 * loaded, and each error code maps to a failure message and code. NO_AD_FOUND uses the overload
 * that takes only a code.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.events.CacheError
import com.velvovik.mediation.MediationAgent

internal object ChartboostErrors {

    fun handleCacheError(agent: MediationAgent, e: CacheError?) {
        if (e == null) {
            agent.onAdLoaded()
            return
        }

        val message: String?
        val errorCode: Int
        // Network errors map to code 2, and codes not listed map to 0 with the code name and
        // exception as the message. For example, NETWORK_FAILURE gives the message
        // "NETWORK_FAILURE" with code 2.
        when (e.code) {
            CacheError.Code.INTERNAL -> {
                message = e.exception?.message
                    ?: "Current country not supported" // Country not supported
                errorCode = 0
            }
            CacheError.Code.INTERNET_UNAVAILABLE,
            CacheError.Code.NETWORK_FAILURE -> {
                message = e.code.name
                errorCode = 2
            }
            CacheError.Code.NO_AD_FOUND -> {
                agent.onAdFailedToLoad(3)
                return
            }
            CacheError.Code.BANNER_DISABLED -> {
                agent.onAdFailedToLoad("Disabled banner format", 6)
                return
            }
            else -> {
                agent.onAdFailedToLoad(e.code.name + " " + e.exception, 0)
                return
            }
        }
        agent.onAdFailedToLoad(message, errorCode)
    }

}
