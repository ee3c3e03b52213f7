/*
 * Turns offer wall show callbacks into event reports and app listener calls. onError maps the
 * virtual currency error to an OfferWallError and reports it with an empty request id. onIntent
 * registers an activity interceptor, reports the show and starts the intent from the foreground
 * activity, or reports NULL_CONTEXT_REFERENCE when that cannot happen.
 */
package ads.mediation

import android.content.Intent
import com.fyber.fairbid.ads.offerwall.OfferWallError
import offerwall.ShowCallback
import offerwall.VirtualCurrencyErrorCode

class OfferWallShowListener(
    private val owner: OfferWallController,
    private val placementId: String,
    private val contextHolder: OfferWallContextHolder
) : ShowCallback {

    override fun onError(error: VirtualCurrencyErrorCode) {
        // Each listed code maps to the OfferWallError of the same name, and any other code falls
        // back to UNKNOWN_ERROR.
        val showError: OfferWallError = when(error) {
            VirtualCurrencyErrorCode.DEVICE_NOT_SUPPORTED -> OfferWallError.DEVICE_NOT_SUPPORTED
            VirtualCurrencyErrorCode.CONNECTION_ERROR -> OfferWallError.CONNECTION_ERROR
            VirtualCurrencyErrorCode.SDK_NOT_STARTED -> OfferWallError.SDK_NOT_STARTED
            VirtualCurrencyErrorCode.NULL_CONTEXT_REFERENCE -> OfferWallError.NULL_CONTEXT_REFERENCE
            VirtualCurrencyErrorCode.SECURITY_TOKEN_NOT_PROVIDED -> OfferWallError.SECURITY_TOKEN_NOT_PROVIDED
            VirtualCurrencyErrorCode.UNKNOWN_ERROR -> OfferWallError.UNKNOWN_ERROR
            else -> OfferWallError.UNKNOWN_ERROR
        }

        // The event reporter is told first, then the app listener; no request id is known here, so
        // an empty one is sent.
        owner.eventReporter.reportError(owner.adType, owner.placementSource, placementId, "", showError)
        owner.listenerProvider.get().onShowError(placementId, showError)
    }

    override fun onIntent(intent: Intent?) {
        // A missing intent or extra gives an empty request id, which the error report still uses.
        val requestId = intent?.getStringExtra("EXTRA_REQUEST_ID") ?: ""
        // Show is reported and the activity started only when an intent and a foreground activity exist.
        val activity = contextHolder.activityProvider.foregroundActivity?.takeIf { intent != null }?.also {
            // The interceptor is registered before startActivity, so it is in place before the
            // offer wall activity starts.
            val offerWallActivityListener = OfferWallActivityInterceptor(placementId, owner, contextHolder.activityProvider)
            contextHolder.activityProvider.registerListener(offerWallActivityListener)

            owner.eventReporter.reportShow(owner.adType, owner.placementSource, placementId, requestId)
            owner.listenerProvider.get().onShow(placementId)

            it.startActivity(intent)
        }

        // With no intent or no foreground activity this is a show error, so onShow never fires.
        if (activity == null) {
            val error = OfferWallError.NULL_CONTEXT_REFERENCE
            owner.eventReporter.reportError(owner.adType, owner.placementSource, placementId, requestId, error)
            owner.listenerProvider.get().onShowError(placementId, error)
        }
    }

}
