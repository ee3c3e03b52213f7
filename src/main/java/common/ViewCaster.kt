/*
 * Maps a network's load error text to a request failure by keyword matching.
 */
package common

import com.fyber.fairbid.ads.RequestFailure

/**
 * Helpers of the network integrations: the request failure a network's load error message tells of.
 */
object ViewCaster {
    @JvmStatic
    fun toRequestFailure(message: String): RequestFailure {
        val lower = message.lowercase()
        // The checks run top to bottom on the lowercased text, so the first group that matches
        // wins: "No fill, connection timeout" gives NO_FILL, not TIMEOUT.
        return when {
            "empty" in lower || "no ad" in lower || "no fill" in lower -> RequestFailure.NO_FILL
            "timeout" in lower -> RequestFailure.TIMEOUT
            "network" in lower || "connect" in lower -> RequestFailure.NETWORK_ERROR
            else -> RequestFailure.UNKNOWN
        }
    }

    /** The D50 white point (CIE XYZ) the L*a*b* space is relative to. */
    @JvmField
    val whitePoint = floatArrayOf(0.964212f, 1.0f, 0.8251883f)
}
