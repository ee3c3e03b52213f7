/*
 * Manages a single exchange fallback for one placement as a state machine, storing its AdLoadState
 * through an AuctionStateObserver. fetchFallbackAuction starts the auction only from INITIALIZED
 * and moves to REQUESTING. The auction's result lands in auctionFuture, which fallbackResponse and
 * fallbackPrice read. Once the state is FILL, loadFallback hands the response to the caller and
 * loads it through loadResponse, which moves to LOADING and lets a CallbackAdapter set LOADED or
 * NOT_LOADED. ExpiryListener moves the state to EXPIRED.
 */
package ads.mediation

import ads.mediation.ExchangeFallback2.AdLoadState

import app.color.FyberDebugDispatcher as CompletionCallback

import com.fyber.fairbid.common.concurrency.FutureUtils
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.AdTypeConfigResolver
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.ServiceLocator
import com.fyber.fairbid.internal.TrackingIDsUtils
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.config.MediationConfig
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.fyber.fairbid.sdk.session.UserSessionTracker

import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Runs a separate exchange auction for a placement and loads its winning response on demand.
 */
class ExchangeFallback(
    val placement: Placement,
    val placementConfig: AdUnit,
    val mediationConfig: MediationConfig,
    val originalMediationRequest: MediationRequest,
    val clockHelper: Utils.a_2,
    val analyticsReporter: AdEventReporter,
    val adapterPool: AdapterPool,
    val executorService: ScheduledThreadPoolExecutor,
    val idUtils: IdUtils,
    val trackingIDsUtils: com.fyber.fairbid.internal.c_2,
    val privacyStore: PrivacyStore,
    val screenUtils: ScreenInfo,
    val userSessionTracker: UserSessionTracker,
    val fetchResultFactory: FetchResult.a_2,
    val expirationManager: ExpirableCache
) : ExchangeFallback2 {

    /**
     * Listeners registered on this fallback; removeListener drops one, and removing a listener
     * that was never added changes nothing.
     */
    val listeners = mutableListOf<ExchangeFallback2.Listener>()

    val stateDelegate = AuctionStateObserver(this)

    /**
     * Reads and writes go through stateDelegate, so every assignment, including those made by
     * updateState, passes through AuctionStateObserver.
     */
    private var state: AdLoadState by stateDelegate

    val loaderRequest = MediationRequest(originalMediationRequest)

    /**
     * Passed to AuctionRequest as its result future; fallbackResponse and fallbackPrice read it
     * with null as the default value.
     */
    val auctionFuture = SettableFuture.create<TimedAdUnit>()

    /**
     * On expiry the owner moves to EXPIRED; a not-expired signal changes nothing.
     */
    class ExpiryListener(val owner: ExchangeFallback) : ExpirationTracker.ExpiryListener {

        override fun onExpired() {
            owner.updateState(AdLoadState.EXPIRED)
        }

        override fun onNotExpired() {}

    }

    override fun removeListener(listener: ExchangeFallback2.Listener) {
        listeners.remove(listener)
    }

    override fun fetchFallbackAuction() {
        // Only an INITIALIZED fallback starts an auction; any call made in a later state returns
        // at once.
        if (state != AdLoadState.INITIALIZED) {
            return
        }

        val loggerTag = "FallbackAuctionAgent"

        val auctionLoggerMessageFormatter = MessageFormatter(this)
        val auctionLogger = PrefixedLogger(
            loggerTag, this, auctionLoggerMessageFormatter
        )

        val auctionAgent = AuctionRequest(
            loaderRequest,
            emptyList(),
            placement,
            placementConfig,
            mediationConfig.exchangeData,
            adapterPool,
            executorService,
            clockHelper,
            idUtils,
            analyticsReporter,
            true,
            false,
            auctionLogger,
            auctionFuture
        )

        Logger.debug("ExchangeFallback - $loggerTag ($auctionAgent) created " +
                " for placement - ${placement.name}(id: ${placement.id})")

        // Set before the request starts, so a repeat call made after this point returns at the
        // state check above.
        state = AdLoadState.REQUESTING

        val currentTimeMillis = System.currentTimeMillis()
        // The timeout comes from the placement's auction_request_timeout setting and falls back to
        // 5 when unset. The audit result uses the same timestamp for both of its times.
        val request = auctionAgent.requestAuction(
            placementConfig.auctionConfig,
            placementConfig.configuration.get<Number>("auction_request_timeout", 5).toInt(),
            WaterfallAuditResult(placement, placementConfig, originalMediationRequest, currentTimeMillis, currentTimeMillis),
            AdTypeConfigResolver.resolve(placement.adType, mediationConfig.sdkConfiguration).get("disable_marketplace", false),
            userSessionTracker,
            trackingIDsUtils,
            privacyStore,
            !ServiceLocator.component.runtimeSettings().enabled
        )

        // Completion is handled by a CompletionCallback built with this fallback and kind 10, and
        // it runs on executorService.
        request.addListener(CompletionCallback(this, 10) as SettableFuture.Listener<TimedAdUnit>, executorService)

    }

    override fun currentState(): AdLoadState {
        return this.state
    }

    fun updateState(value: AdLoadState) {
        this.state = value
    }

    override fun hasFill(): Boolean {
        return currentState() == AdLoadState.FILL
    }

    /**
     * Returns the auction result only when it is an ExchangeAuctionResponse; any other response
     * type, or no value at all, gives null.
     */
    override fun fallbackResponse(): ExchangeAuctionResponse? {
        val response = FutureUtils.getValue(auctionFuture, null) as AdResponse2?
        if (response != null && response is ExchangeAuctionResponse) {
            return response
        } else {
            return null
        }
    }

    /**
     * Moves to LOADING, then loads the response through a NetworkAuctionHandler. The returned
     * future is completed by CallbackAdapter kind 1: with the NetworkResult on fill, and with null
     * on no fill or on error.
     */
    fun loadResponse(request: MediationRequest, response: ExchangeAuctionResponse): SettableFuture<*> {

        state = AdLoadState.LOADING

        val loader = NetworkAuctionHandler(
            placement,
            placementConfig,
            request,
            adapterPool,
            screenUtils,
            fetchResultFactory,
            analyticsReporter,
            clockHelper,
            executorService,
            true,
            PrefixedLogger("AuctionAgent Fallback", this, MessageFormatter(this))
        )

        val finalFuture = loader.load(response)

        val ret: SettableFuture<*> = SettableFuture.create<Any?>()

        finalFuture.addListener(CallbackAdapter(1, this, ret), executorService)

        return ret

    }

    /**
     * Gives null when the auction has no value, 0.0 when a response exists without pricing, and
     * the response's price otherwise.
     */
    override fun fallbackPrice(): Double? {
        val response = FutureUtils.getValue(auctionFuture, null) as AdResponse2?
        var price: Double? = null
        if (response != null) {
            val pricing = response.pricing()
            price = if (pricing != null) pricing.price() else 0.0
        }
        return price
    }

    /**
     * Loads only in the FILL state. The call blocks on get() until the load completes, and any
     * exception, including one thrown by onResponse, is logged and returned as null.
     */
    override fun loadFallback(loaderMediationRequest: MediationRequest, onResponse: (ex: AdResponse2) -> Unit): NetworkResult? {
        if (hasFill()) {
            Logger.debug("ExchangeFallback - There's an exchange fallback fill, let's load it...")

            val loadResult = runCatching {
                val response = fallbackResponse()
                if (response != null) {
                    onResponse.invoke(response)
                    loadResponse(loaderMediationRequest, response).get() as NetworkResult?
                } else {
                    null
                }
            }

            if (loadResult.exceptionOrNull() != null) {
                Logger.debug("ExchangeFallback - Failed to load the exchange fallback markup")
            }

            return loadResult.getOrNull()
        }

        return null
    }

}
