/*
 * Forwards an error message to common.ViewCaster.toRequestFailure, so both names always give the
 * same request failure.
 */
package failure

import com.fyber.fairbid.ads.RequestFailure

/**
 * The request failure a network's load error message tells of (the same mapping as common.ViewCaster).
 */
object RequestFailureMapper {
    @JvmStatic
    fun fromErrorMessage(message: String): RequestFailure = common.ViewCaster.toRequestFailure(message)
}
