/*
 * Holds everything a single placement request depends on, and picks a fallback fill once the
 * auction is over. selectFill walks auctionPhases in order and recurses on the tail until a phase
 * yields a successful network result. An exchange phase asks waterfallAdapter to load the exchange
 * fallback, and a waterfall phase reuses the mediation winner in result.d, each gated by the
 * placement's fallback flags. The first candidate found becomes a FillResult stamped with the
 * current time.
 */
package ads.mediation

import ads.mediation.PlacementRequestResult.MarketplaceListener
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.c_2
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.config.MediationConfig
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import id.tail
import java.util.concurrent.ScheduledExecutorService

class PlacementRequestFactory(
        val placement: Placement,
        val requestCallback: MediationConfig3,
        val mediationConfig: MediationConfig,
        val mediationRequest: MediationRequest,
        val clockHelper: Utils.a_2,
        val analyticsReporter: AdEventReporter,
    val adapterPool: AdapterPool,
        val impressionsStore: ImpressionsStore,
        val executorService: ScheduledExecutorService,
    val fullscreenAdCloseTimestampTracker: FetchTimers,
        val idUtils: IdUtils,
    val trackingIDsUtils: c_2,
        val privacyStore: PrivacyStore,
        val screenUtils: ScreenInfo,
        val userSessionTracker: UserSessionTracker,
        val fetchResultFactory: FetchResult.a_2,
        val waterfallAdapter: ExchangeFallback2,) {

    /** The ad unit requested, as its callers name it. */
    val adUnit: MediationConfig3 get() = requestCallback


    /**
     * Pairs a successful network result with the response type that later reporting uses.
     */
    class FallbackCandidate(
            val result: NetworkResult,
            val fillType: PlacementRequestResult.MarketplaceListener
    )

    /**
     * A null networkResult and fillType mean that no phase produced a fill, and endTime is the
     * same value as timestampMillis.
     */
    class FillResult(
            val timestampMillis: Long,
            val networkResult: NetworkResult?,
            val fillType: PlacementRequestResult.MarketplaceListener?
    ) {
        val endTime: Long get() = timestampMillis
    }

    /**
     * reason is carried into MarketplaceFetchCallback, Indexed and WaterfallFallback.
     */
    fun selectFill(
            auctionPhases: List<AuctionType2>,
            result: WaterfallAuditResult,
            waterfallAdapter: ExchangeFallback2,
            reason: Int): FillResult {

        // An empty list ends the recursion. For example, [EXCHANGE, WATERFALL] with a failed
        // exchange load and no TMN fill recurses to [WATERFALL] and then to [], which returns
        // FillResult(now, null, null).
        val phase = auctionPhases.firstOrNull()
                ?: return FillResult(System.currentTimeMillis(), null, null)

        val fallbackCandidate: FallbackCandidate? = phase.let {
            val mediationRequest = mediationRequest
            val placement = placement
            when (it) {
                AuctionType2.EXCHANGE -> {
                    // This value is used only in the log message when the exchange_fallback flag
                    // is off.
                    val exchangeFillFound = waterfallAdapter.hasExchangeFill()
                    if (placement.canFallbackToExchange()) {
                        // A null return or an unsuccessful fetchResult gives no candidate, so the
                        // next phase is tried.
                        waterfallAdapter
                                .loadExchangeFallback(mediationRequest, MarketplaceFetchCallback(this, reason))
                                ?.let { networkResult ->
                                    networkResult.takeIf { networkResult.fetchResult.isSuccess }?.let {
                                        FallbackCandidate(networkResult, MarketplaceListener.Indexed(reason))
                                    }
                                }
                    } else {
                        Logger.info("PlacementRequest - Exchange fallback - 'exchange_fallback' flag is false: ${
                            if (exchangeFillFound) {
                                "not using the exchange fallback markup"
                            } else {
                                "no exchange fallback markup to be discarded"
                            }
                        }")
                        null
                    }
                }
                AuctionType2.WATERFALL, AuctionType2.WATERFALL_AFTER_EXCHANGE -> {
                    if (placement.canFallbackToMediation()) {
                        // A null d and a d whose fetch failed both count as no fill.
                        val mediationWinnerFillFound = result.d?.fetchResult?.isSuccess == true
                        val tmnFill = if (mediationWinnerFillFound) {
                            Logger.info("PlacementRequest - Waterfall fallback - Falling back to mediation winner.")
                            result.d
                        } else {
                            Logger.info("PlacementRequest - Waterfall fallback - there is no TMN fill to fall back to")
                            null
                        }
                        tmnFill?.let { networkResult ->
                                    val responseType =
                                            if (phase == AuctionType2.WATERFALL_AFTER_EXCHANGE && (waterfallAdapter.getLoadState() == ExchangeFallback2.AdLoadState.NOT_LOADED || waterfallAdapter.getLoadState() == ExchangeFallback2.AdLoadState.LOADING)) {
                                                MarketplaceListener.Standard
                                            } else {
                                                MarketplaceListener.WaterfallFallback(
                                                        reason)
                                            }
                                    // A fallback load is reported only when a TMN fill is used,
                                    // and the exchange branch reports nothing here.
                                    analyticsReporter.reportFallbackLoad(networkResult.getNetworkModel(), requestCallback, mediationRequest, responseType)
                                    FallbackCandidate(networkResult, responseType)
                                }
                    } else {
                        val hasMediationFill = result.d?.fetchResult?.isSuccess == true
                        Logger.info("PlacementRequest - Waterfall fallback - 'mediation_fallback' flag is false: ${
                            if (hasMediationFill) {
                                "discarding TMN fill"
                            } else {
                                "no TMN fill to be discarded"
                            }
                        }")
                        null
                    }
                }
                else -> null
            }
        }

        // The recursion depth is at most the number of phases, and the first non-null candidate
        // wins.
        return fallbackCandidate?.let {
            FillResult(System.currentTimeMillis(), it.result, it.fillType)
        } ?: selectFill(auctionPhases.tail(), result, waterfallAdapter, reason)
    }

}
