/*
 * Translates an InMobi status code to the mediation's request failure and keeps the status message
 * alongside it.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * Maps an InMobi request status to the fetch failure the mediation reports.
 */
object InMobiErrorConverter {
    @JvmStatic
    fun toFetchFailure(status: InMobiAdRequestStatus): FetchFailure = FetchFailure(
        when (status.statusCode) {
            InMobiAdRequestStatus.StatusCode.NO_FILL -> RequestFailure.NO_FILL
            InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE -> RequestFailure.NETWORK_ERROR
            InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT -> RequestFailure.TIMEOUT
            // Invalid requests and configuration errors both count as configuration errors, so the
            // two cannot be told apart afterwards.
            InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
            InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR -> RequestFailure.CONFIGURATION_ERROR
            InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR -> RequestFailure.INTERNAL
            // Codes not matched above fall to UNKNOWN; a timed-out request instead gives TIMEOUT
            // with the status message.
            InMobiAdRequestStatus.StatusCode.SERVER_ERROR -> RequestFailure.REMOTE_ERROR
            else -> RequestFailure.UNKNOWN
        },
        status.message
    )
}
