/*
 * Turns a Pangle load error code into a fetch failure whose message includes the code, with
 * several codes grouped as configuration errors.
 */
package errors

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure

/**
 * The fetch failure of a Pangle load error code.
 */
object ErrorMapping {
    @JvmStatic
    fun toFetchFailure(code: Int): FetchFailure = when (code) {
        20001 -> FetchFailure(RequestFailure.NO_FILL, "No fill ($code)")
        -1 -> FetchFailure(RequestFailure.ADAPTER_NOT_STARTED, "SDK not initialized ($code)")
        // For example, 40005 is not listed here, so it falls through to UNKNOWN with the message
        // "Error 40005".
        40000, 40001, 40002, 40003, 40004, 40006 -> FetchFailure(RequestFailure.CONFIGURATION_ERROR, "Configuration error ($code)")
        else -> FetchFailure(RequestFailure.UNKNOWN, "Error $code")
    }
}
