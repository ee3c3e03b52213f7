/*
 * Turns the currency module's callbacks into public offer wall responses. Each notify method
 * builds a response object; error responses carry the requested currency id. The response is
 * delivered only when the notifier's listenerRef.get() returns a listener. In that case the
 * listener is called first, then currencyInfo with the notifier's timeout. Client error codes and
 * server error types are each mapped onto OfferWallError values, and anything unmatched becomes
 * UNKNOWN_ERROR.
 */
package ads.mediation

import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyErrorResponse
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencySuccessfulResponse
import com.fyber.fairbid.mediation.NetworkResult
import currencyresponse.VirtualCurrencyServerError
import currencyresponse.VirtualCurrencySuccessResponse
import virtualcurrency.VirtualCurrencyErrorCode
import virtualcurrency.VirtualCurrencyResponseHandler

class VirtualCurrencyResponseAdapter(
    private val options: VirtualCurrencyRequestOptions,
    private val notifier: VirtualCurrencyHolder
) : VirtualCurrencyResponseHandler {

    /**
     * A null code reaches the else branch, which gives UNKNOWN_ERROR, and its description passes
     * through as null.
     */
    override fun notifyError(code: VirtualCurrencyErrorCode?) {
        val errorType = when (code) {
            // UNKNOWN_CURRENCY_TYPE has no dedicated public error and shares UNKNOWN_ERROR with
            // unmatched codes.
            VirtualCurrencyErrorCode.UNKNOWN_CURRENCY_TYPE -> {
                OfferWallError.UNKNOWN_ERROR
            }
            VirtualCurrencyErrorCode.NO_NETWORK_CONNECTION -> {
                OfferWallError.CONNECTION_ERROR
            }
            VirtualCurrencyErrorCode.SDK_NOT_STARTED -> {
                OfferWallError.SDK_NOT_STARTED
            }
            VirtualCurrencyErrorCode.NULL_CONTEXT_REFERENCE -> {
                OfferWallError.NULL_CONTEXT_REFERENCE
            }
            VirtualCurrencyErrorCode.SECURITY_TOKEN_NOT_PROVIDED -> {
                OfferWallError.SECURITY_TOKEN_NOT_PROVIDED
            }
            VirtualCurrencyErrorCode.DEVICE_NOT_SUPPORTED -> {
                OfferWallError.DEVICE_NOT_SUPPORTED
            }
            else -> {
                OfferWallError.UNKNOWN_ERROR
            }
        }
        val virtualCurrencyEvent = VirtualCurrencyErrorResponse(
            errorType,
            code?.description,
            options.getCurrencyId()
        )
        // If the reference yields no listener, currencyInfo is not told about the error either,
        // because both calls sit inside the let.
        notifier.listenerRef.get()?.let {
            it.onVirtualCurrencyError(virtualCurrencyEvent)
            notifier.currencyInfo.notifyCurrencyError(notifier.timeoutMs, virtualCurrencyEvent)
        }
    }

    override fun notifySuccess(response: VirtualCurrencySuccessResponse) {
        // Copies the success fields one to one. The currency id here is the one from the response,
        // not the requested one.
        val successfulResponse = VirtualCurrencySuccessfulResponse(
            response.amount,
            response.latestTransactionId,
            response.currencyId,
            response.currencyName,
            response.isDefault
        )
        // As with errors, currencyInfo hears about the success only when a listener is present.
        notifier.listenerRef.get()?.let {
            it.onVirtualCurrencySuccess(successfulResponse)
            notifier.currencyInfo.notifyCurrencySuccess(notifier.timeoutMs, successfulResponse)
        }
    }

    override fun notifyServerError(serverError: VirtualCurrencyServerError) {
        // The server error type is compared with NetworkResult codes. Parsing failure, invalid
        // hash and a server-returned error each get their own public error.
        val errorCode = when (serverError.errorType) {
            NetworkResult.ERROR_CODE_RESPONSE_PARSING_ERROR -> {
                OfferWallError.INVALID_VIRTUAL_CURRENCY_RESPONSE
            }
            NetworkResult.ERROR_CODE_RESPONSE_INVALID_HASH -> {
                OfferWallError.INVALID_VIRTUAL_CURRENCY_RESPONSE_SIGNATURE
            }
            NetworkResult.ERROR_CODE_RESPONSE_ERROR -> {
                OfferWallError.VIRTUAL_CURRENCY_SERVER_RETURNED_ERROR
            }
            else -> {
                OfferWallError.UNKNOWN_ERROR
            }
        }

        // A null server message becomes an empty string, while notifyError passes a null
        // description through unchanged.
        val messageFromServerError = serverError.message ?: ""
        val event = VirtualCurrencyErrorResponse(
            errorCode,
            messageFromServerError,
            options.getCurrencyId()
        )
        notifier.listenerRef.get()?.let {
            it.onVirtualCurrencyError(event)
            notifier.currencyInfo.notifyCurrencyError(notifier.timeoutMs, event)
        }
    }
}
