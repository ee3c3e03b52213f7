/*
 * Runs offer wall shows and virtual currency requests on the host side and routes their outcomes
 * to [callbacks] and to the user's listeners. Each show records its options and start time in this
 * controller. The inner ShowEventReporter reads them when a show or a failure is reported, so
 * reports always concern the latest show. A currency request notifies the callbacks first, then
 * goes to the currency client with a holder that stamps the request time.
 */
package ads.mediation

import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener
import com.fyber.fairbid.ads.offerwall.ShowOptions
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyListener
import com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions
import offerwall.OfferWallSdk
import virtualcurrency.VirtualCurrencyClient
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * The offer wall's host side. [show] asks the offer wall SDK for the offer wall's intent, which
 * [OfferWallShowListener] opens; [OfferWallActivityInterceptor] reports the close back here.
 * [requestCurrency] asks the currency server, whose answer [VirtualCurrencyResponseAdapter] hands to
 * the currency listener. Shows, failures and currency answers are told to [callbacks].
 */
class OfferWallController(
    val contextHolder: OfferWallContextHolder,
    val callbacks: OfferWallCallbacks,
    val listenerProvider: AtomicReference<OfferWallListener>,
    private val virtualCurrencyListener: AtomicReference<VirtualCurrencyListener>,
    private val executor: Executor
) {
    val adType: String = "offer_wall"

    /** The options of the show in progress. */
    var placementSource: ShowOptions = ShowOptions()
        private set

    private var showStartTime = 0L

    val eventReporter = ShowEventReporter()

    /**
     * Shows from the foreground activity, or from the application context when no activity is in
     * front. A null placement id is sent to the SDK as null but handed to the show listener as an
     * empty string.
     */
    fun show(placementId: String?, options: ShowOptions) {
        placementSource = options
        showStartTime = System.currentTimeMillis()
        val id = placementId ?: ""
        OfferWallSdk.show(
            contextHolder.activityProvider.foregroundActivity ?: contextHolder.activityProvider.applicationContext,
            OfferWall.getStartOptions()?.appId,
            OfferWall.getUserId(),
            placementId,
            options.closeOnRedirect,
            options.customParams,
            OfferWallShowListener(this, id, contextHolder)
        )
    }

    fun requestCurrency(options: VirtualCurrencyRequestOptions) {
        callbacks.requestVirtualCurrency(options)
        // The holder keeps the currency listener, the callbacks and the request time, so the
        // response adapter can deliver the answer when it arrives.
        val holder = VirtualCurrencyHolder(virtualCurrencyListener, callbacks, System.currentTimeMillis())
        VirtualCurrencyClient.request(
            OfferWall.getStartOptions()?.appId,
            OfferWall.getUserId(),
            options.currencyId,
            VirtualCurrencyResponseAdapter(options, holder),
            executor
        )
    }

    /** The offer wall activity of [adUnitId]'s show was destroyed. */
    fun onOfferWallClosed(adUnitId: String, requestId: String?) {
        // The callbacks are told before the user's listener, and the listener call is skipped when
        // no listener is set.
        callbacks.notifyDismissed()
        listenerProvider.get()?.onClose(adUnitId)
    }

    /** Reports a show, or a failed one, of the show in progress. */
    inner class ShowEventReporter {
        fun reportShow(adType: String, options: ShowOptions, placementId: String, requestId: String) {
            callbacks.notifyShown(options, requestId)
        }

        fun reportError(adType: String, options: ShowOptions, placementId: String, requestId: String, error: OfferWallError) {
            // Passes the start time recorded by the most recent show, together with the error.
            callbacks.notifyShowFailed(showStartTime, options, requestId, adType, error)
        }
    }
}
