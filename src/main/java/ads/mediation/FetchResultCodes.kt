/*
 * Maps a fetch result to a numeric code: 2 for success and 3 to 8 for listed failure types, with
 * eight types all sharing 7. Any other case gives 0, including a missing failure, a missing type
 * or an unlisted type.
 */
@file:JvmName("FetchResultCodes")

package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchResult

fun FetchResult.toResultCode(): Int {
    var resultCode = 0
    if (isSuccess) {
        resultCode = 2
    } else {
        val reason = fetchFailure
        val failure = reason?.errorType
        // For example, a TIMEOUT failure yields 4, while a null fetchFailure leaves the code at 0.
        when (failure) {
            RequestFailure.UNKNOWN, RequestFailure.INTERNAL, RequestFailure.BAD_CREDENTIALS, RequestFailure.REMOTE_ERROR, RequestFailure.CONFIGURATION_ERROR, RequestFailure.NETWORK_ERROR, RequestFailure.UNAVAILABLE, RequestFailure.ADAPTER_NOT_STARTED -> resultCode =
                7
            RequestFailure.NO_FILL -> resultCode = 3
            RequestFailure.TIMEOUT -> resultCode = 4
            RequestFailure.SKIPPED -> resultCode = 5
            RequestFailure.CAPPED -> resultCode = 6
            RequestFailure.UNSUPPORTED_AD_TYPE -> resultCode = 8
            else -> {}
        }
    }
    return resultCode
}
