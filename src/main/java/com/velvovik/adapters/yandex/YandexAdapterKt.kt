/*
 * Builds Yandex ad request configurations from the SDK's targeting settings and adapter metadata.
 * It also reports Yandex load errors and impression revenue back to a MediationAgent.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import cas.SdkSettings
import org.json.JSONObject

internal inline fun createRequestConfiguration(id: String): AdRequestConfiguration {
    val request = AdRequestConfiguration.Builder(id)
    val settings = SdkSettings.targeting
    // Age is sent as a string, and only when it is positive; 0 or less means no age.
    if (settings.age > 0) {
        request.setAge(settings.age.toString())
    }
    // Gender codes other than 1 and 2 set no gender.
    when (settings.gender) {
        1 -> request.setGender("male")
        2 -> request.setGender("female")
    }
    settings.location?.let {
        request.setLocation(it)
    }
    request.setParameters(createParameters)

    return request.build()
}

/**
 * The getter runs on every read, so each request gets a fresh map.
 */
inline val createParameters: HashMap<String, String>
    get() = hashMapOf(
        "adapter_network_name" to "cas",
        "adapter_version" to "26.0.1.1",
        "adapter_network_sdk_version" to "3.3.2"
    )

// Maps Yandex request error codes to the SDK's load error codes
inline fun MediationAgent.handleLoadError(error: AdRequestError) {
    when (error.code) {
        2 -> onAdFailedToLoad(error.description, 6)
        3 -> onAdFailedToLoad(2)
        4 -> onAdFailedToLoad(3)
        else -> onAdFailedToLoad(error.description, 0)
    }
}

fun MediationAgent.reportRevenue(data: ImpressionData?) {
    try {
        // An empty rawData is handled like missing impression data and reports revenue with no
        // value.
        val json = data?.run { if (rawData.isNotEmpty()) JSONObject(rawData) else null }
        // optDouble returns NaN when the key is absent or not numeric, so NaN here means there is
        // no usable revenue.
        val revenueUSD = json?.optDouble("revenueUSD") ?: Double.NaN
        if (!revenueUSD.isNaN()) {
            onAdRevenuePaid(revenueUSD, 0)
            return
        }
    } catch (e: Throwable) {
        warning(e.toString())
    }
    // Reached when the value is missing or parsing threw, so revenue is still reported, just
    // without an amount.
    onAdRevenuePaid()
}
