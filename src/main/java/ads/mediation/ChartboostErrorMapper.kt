/*
 * Translates Chartboost cache and show error codes into mediation failure types. Codes not listed
 * become UNKNOWN or INTERNAL_ERROR, and each code's enum name becomes the message.
 */
package ads.mediation

import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ShowError
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import common.ErrorPair

/**
 * Maps Chartboost cache and show errors to the mediation's fetch failures and display errors.
 */
object ChartboostErrorMapper {
    @JvmStatic
    fun mapCacheError(error: CacheError): ErrorPair {
        val failure = when (error.code) {
            CacheError.Code.NO_AD_FOUND -> RequestFailure.NO_FILL
            // Both connectivity codes count as network errors.
            CacheError.Code.INTERNET_UNAVAILABLE, CacheError.Code.NETWORK_FAILURE -> RequestFailure.NETWORK_ERROR
            CacheError.Code.SESSION_NOT_STARTED -> RequestFailure.ADAPTER_NOT_STARTED
            CacheError.Code.BANNER_DISABLED -> RequestFailure.CONFIGURATION_ERROR
            // Asset download failures are grouped with internal errors rather than network ones.
            CacheError.Code.INTERNAL, CacheError.Code.ASSET_DOWNLOAD_FAILURE -> RequestFailure.INTERNAL
            else -> RequestFailure.UNKNOWN
        }
        // The CacheError itself travels in the pair next to the mapped failure.
        return ErrorPair(FetchFailure(failure, error.code.name), error)
    }

    @JvmStatic
    fun mapShowError(error: ShowError): DisplayResult.Error {
        val type = when (error.code) {
            // A missing cached ad and an unstarted session both count as not ready.
            ShowError.Code.NO_CACHED_AD, ShowError.Code.SESSION_NOT_STARTED -> DisplayResult.ErrorType.NOT_READY
            ShowError.Code.AD_ALREADY_VISIBLE -> DisplayResult.ErrorType.AD_REUSED
            ShowError.Code.INTERNET_UNAVAILABLE -> DisplayResult.ErrorType.REQUEST_ERROR
            else -> DisplayResult.ErrorType.INTERNAL_ERROR
        }
        // Show errors always carry RequestFailure.UNKNOWN as their request failure.
        return DisplayResult.Error(type, error.code.name, RequestFailure.UNKNOWN)
    }
}
