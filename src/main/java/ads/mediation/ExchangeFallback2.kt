/*
 * Declares the exchange fallback's states, its listener and its accessors, most as default members
 * that forward to one another. Within each group the defaults lead to each other, so an
 * implementation overrides one member per group and every other name returns that member's value.
 * Listener registration, the auction fetch and reset default to doing nothing.
 */
package ads.mediation

import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * The exchange fallback of a placement request: a separate exchange auction whose fill can stand in when the
 * waterfall has none. Its implementations and callers name the same members differently; each name is declared
 * here and the other names lead to it.
 */
interface ExchangeFallback2 {
    /** The fallback's states; a state may only move on to those in [allowedNext]. */
    enum class AdLoadState {
        INITIALIZED, REQUESTING, FILL, NOT_LOADED, LOADING, LOADED, EXPIRED;

        /**
         * Transitions form one forward path, INITIALIZED to REQUESTING to FILL to LOADING to
         * LOADED to EXPIRED. NOT_LOADED and EXPIRED lead only back to REQUESTING, and LOADED
         * cannot fail into NOT_LOADED.
         */
        val allowedNext: Set<AdLoadState>
            get() = when (this) {
                INITIALIZED -> setOf(REQUESTING)
                REQUESTING -> setOf(FILL, NOT_LOADED)
                // A fill may expire before it starts loading.
                FILL -> setOf(LOADING, EXPIRED)
                LOADING -> setOf(LOADED, NOT_LOADED, EXPIRED)
                LOADED -> setOf(EXPIRED)
                NOT_LOADED -> setOf(REQUESTING)
                EXPIRED -> setOf(REQUESTING)
            }
    }

    /** Told about state changes of the fallback. */
    interface Listener {
        fun onStateChanged(oldState: AdLoadState, newState: AdLoadState)
    }

    fun currentState(): AdLoadState = adLoadState
    val adLoadState: AdLoadState get() = currentState()
    fun getLoadState(): AdLoadState = currentState()

    fun hasFill(): Boolean = isAvailable
    val isAvailable: Boolean get() = hasFill()
    fun hasExchangeFill(): Boolean = hasFill()

    fun fallbackResponse(): ExchangeAuctionResponse? = exchangeAuctionResponse
    val exchangeAuctionResponse: ExchangeAuctionResponse? get() = fallbackResponse()
    fun getAuctionResponse(): ExchangeAuctionResponse? = fallbackResponse()
    val winner: ExchangeAuctionResponse? get() = fallbackResponse()

    fun fallbackPrice(): Double? = rawEcpmOrBid
    val rawEcpmOrBid: Double? get() = fallbackPrice()
    val price: Double? get() = fallbackPrice()
    fun price(): Double? = fallbackPrice()

    fun loadFallback(loaderMediationRequest: MediationRequest, onResponse: (ex: AdResponse2) -> Unit): NetworkResult? =
        requestFallback(loaderMediationRequest, onResponse)
    /**
     * A null callback becomes a no-op, so loadFallback always receives a function.
     */
    fun requestFallback(loaderMediationRequest: MediationRequest, availableCallback: ((AdResponse2) -> Unit)?): NetworkResult? =
        loadFallback(loaderMediationRequest, availableCallback ?: {})
    fun getFallbackResult(loaderMediationRequest: MediationRequest, onResponse: (ex: AdResponse2) -> Unit): NetworkResult? =
        loadFallback(loaderMediationRequest, onResponse)
    fun loadExchangeFallback(loaderMediationRequest: MediationRequest, onResponse: (ex: AdResponse2) -> Unit): NetworkResult? =
        loadFallback(loaderMediationRequest, onResponse)

    /**
     * Default no-ops: an implementation that keeps no listeners or separate auction need not
     * override these.
     */
    fun setListener(listener: Listener) {}
    fun removeListener(listener: Listener) {}
    fun fetchFallbackAuction() {}
    fun reset() {}
}
