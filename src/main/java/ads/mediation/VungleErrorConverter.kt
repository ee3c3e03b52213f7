/*
 * Maps Vungle exception codes to RequestFailure values through a fixed table.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.vungle.warren.error.VungleException

/**
 * Maps a Vungle error to the request failure the mediation reports.
 */
object VungleErrorConverter {
    @JvmStatic
    fun toFailureReason(exception: VungleException): RequestFailure = when (exception.exceptionCode) {
        // Three codes have their own failure; any other code becomes UNKNOWN.
        VungleException.NO_SERVE -> RequestFailure.NO_FILL
        VungleException.VUNGLE_NOT_INTIALIZED -> RequestFailure.ADAPTER_NOT_STARTED
        VungleException.PLACEMENT_NOT_FOUND -> RequestFailure.CONFIGURATION_ERROR
        else -> RequestFailure.UNKNOWN
    }
}
