package common

import com.fyber.fairbid.ads.RequestFailure

/**
 * Helpers of the network integrations: the request failure a network's load error message tells of.
 */
object ViewCaster {
    @JvmStatic
    fun toRequestFailure(message: String): RequestFailure {
        val lower = message.lowercase()
        return when {
            "empty" in lower || "no ad" in lower || "no fill" in lower -> RequestFailure.NO_FILL
            "timeout" in lower -> RequestFailure.TIMEOUT
            "network" in lower || "connect" in lower -> RequestFailure.NETWORK_ERROR
            else -> RequestFailure.UNKNOWN
        }
    }
}
