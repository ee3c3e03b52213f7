/*
 * Turns offer wall lifecycle and virtual currency callbacks into analytics events. Each callback
 * creates an event from the factory by a fixed numeric code and fills its params with the
 * callback's data. Show-related callbacks also attach an AdDispatcher built from the ad type and
 * show id. Each event is handed to the reporter with the same event passed twice and false.
 * Latency, where reported, is wall-clock milliseconds since the caller-supplied startTime.
 * Dismissal is the exception: it sends no event and only calls the listener's start().
 */
package ads.mediation

import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.ShowOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyErrorResponse
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencySuccessfulResponse
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.sdk.privacy.OfferWallPrivacyConsent

class OfferWallTelemetryReporter(
    private val listener: SdkStarter,
    private val requestFactory: AdEvent.EventFactory,
    private val reporter: EventSender,
    private val clockHelper: Utils.a_2
) : OfferWallCallbacks {

    override fun notifyDismissed() {
        listener.start()
    }

    override fun requestVirtualCurrency(vcsRequestParams: VirtualCurrencyRequestOptions) {
        val event = requestFactory.create(103)

        // The currency id and toast flag are copied as given; the currency request itself is not
        // made here, only its telemetry.
        event.params.apply {
            put("currency_id", vcsRequestParams.currencyId)
            put("toast_on_reward", vcsRequestParams.toastOnReward)
        }

        reporter.dispatch(event, event, false)
    }

    override fun applyPrivacyConsent(privacyConsent: OfferWallPrivacyConsent) {
        val event = requestFactory.create(98)
        event.params.put("privacy_standard", privacyConsent.privacyStandard)
        reporter.dispatch(
            event,
            event,
            false
        )
    }

    override fun notifyShowFailed(
        startTime: Long,
        showOptions: ShowOptions,
        showId: String,
        adType: String,
        error: OfferWallError
    ) {
        // Latency uses System.currentTimeMillis, so startTime must come from the same clock; for
        // example, a startTime of 1,000 read at 1,250 gives 250.
        val latency = System.currentTimeMillis() - startTime
        val event = requestFactory.create(101)
        event.dispatcher = AdDispatcher(adType, showId)
        event.params.apply {
            put("latency", latency)
            put("ofw_error", error)
        }
        reporter.dispatch(event, event, false)
    }

    override fun notifyCurrencyError(
        startTime: Long,
        response: VirtualCurrencyErrorResponse
    ) {
        val latency = System.currentTimeMillis() - startTime
        val event = requestFactory.create(105).apply {
            params.put("currency_id", response.currencyId)
            params.put("error_message", response.serverErrorMessage)
            params.put("latency", latency)
            // Both the server's message and the error object go into the event, so a currency
            // failure carries the raw text alongside the typed error.
            params.put("ofw_error", response.error)
        }

        reporter.dispatch(event, event, false)
    }

    override fun notifyCurrencySuccess(
        startTime: Long,
        response: VirtualCurrencySuccessfulResponse
    ) {
        val latency = System.currentTimeMillis() - startTime
        val event = requestFactory.create(104).apply {
            params.put("currency_id", response.currencyId)
            params.put("transaction_id", response.latestTransactionId)
            params.put("amount", response.deltaOfCoins)
            params.put("latency", latency)
            params.put("is_default", response.isDefault)
        }

        reporter.dispatch(event, event, false)
    }

    override fun notifyCreditRequested(
        startTime: Long, showOptions: ShowOptions, showId: String, adType: String
    ) {
        val latency = System.currentTimeMillis() - startTime
        val event = requestFactory.create(100)
        event.dispatcher = AdDispatcher(adType, showId)
        event.params.put("latency", latency)
        reporter.dispatch(event, event, false)
    }

    override fun notifyCreditCompleted(
        startTime: Long, showOptions: ShowOptions, showId: String, adType: String
    ) {
        val latency = System.currentTimeMillis() - startTime
        val event = requestFactory.create(102)
        event.dispatcher = AdDispatcher(adType, showId)
        event.params.put("latency", latency)

        reporter.dispatch(event, event, false)
    }

    override fun notifyShown(
        showOptions: ShowOptions, showId: String
    ) {
        val event = requestFactory.create(99)

        event.params.apply {
            put("close_on_redirect", showOptions.closeOnRedirect)
            // Only whether custom params exist is reported, not their contents; a null map and an
            // empty one both give false.
            val customParametersFound = !showOptions.customParams.isNullOrEmpty()
            put("custom_parameters", customParametersFound)
        }

        // No ad type is available in this callback, so the dispatcher carries just the show id.
        event.dispatcher = AdDispatcher(null, showId)

        reporter.dispatch(event, event, false)
    }

}
