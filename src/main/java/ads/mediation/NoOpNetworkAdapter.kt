/*
 * Every member returns a fixed value. There is no auction response and no bid, and requestFallback
 * returns null without calling availableCallback. isAvailable is always false, and setListener and
 * reset keep nothing.
 */
package ads.mediation

import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Implementation of [ExchangeFallback2] which does nothing.
 */
class NoOpNetworkAdapter : ExchangeFallback2 {

    override val exchangeAuctionResponse: ExchangeAuctionResponse?
        get() = null

    override val rawEcpmOrBid: Double?
        get() = null

    override fun setListener(listener: ExchangeFallback2.Listener) {}

    override fun requestFallback(
        loaderMediationRequest: MediationRequest,
        availableCallback: ((AdResponse2) -> Unit)?
    ): NetworkResult? = null

    override fun reset() {
    }

    /**
     * Constant REQUESTING, unaffected by requestFallback or reset calls.
     */
    override val adLoadState: ExchangeFallback2.AdLoadState
        get() = ExchangeFallback2.AdLoadState.REQUESTING

    override val isAvailable: Boolean
        get() = false
}
