package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.PlacementsHandler
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult

/**
 * The outcome of one placement request: the placement and ad unit asked for, when the load ran,
 * the winning fill if any and how it was won. Read by the display side when the ad is shown.
 */
interface PlacementRequestResult {
    val placement: Placement
    val adUnit: MediationConfig3
    val mediationRequest: MediationRequest
    val loadStartMillis: Long
    val loadEndMillis: Long
    val auditResult: WaterfallAuditResult?
    val fetchedEntry: TimedAdUnit?
    val auditEntry: ExchangeFallback2?
    val networkResult: NetworkResult?
    val currentState: MarketplaceListener?
    val nextState: MarketplaceListener.BidCallback?
    val placementId: Int
    val adType: Constants.AdType
    val order: Int
    val hasSuccessfulResult: Boolean
    val auctionData: AuctionData

    fun isWithinCooldown(timeSinceLoad: Long): Boolean

    // The display side reads the members above under these names.
    val winner: NetworkResult? get() = networkResult
    val winnerInfo: AuctionData get() = auctionData
    val requestWinner: MarketplaceListener? get() = currentState
    val hasFill: Boolean get() = hasSuccessfulResult
    val placementConfig: Placement get() = placement
    val waterfallAuditResult: WaterfallAuditResult? get() = auditResult
    val exchangeWinner: ExchangeFallback2? get() = auditEntry
    val requestTime: Long get() = loadStartMillis
    val createdAt: Long get() = loadEndMillis
    val isTrackable: Boolean get() = hasSuccessfulResult
    val fallbackInfo: FallbackInfo? get() = currentState

    fun requestTime(): Long = loadStartMillis

    fun fallbackInfo(): FallbackInfo? = currentState

    fun getRequestDetails(): MediationRequest = mediationRequest

    fun responseHeaders(): AuctionData = auctionData

    fun getNetworkName(): String? = adUnit.name

    /**
     * Whether the fill came from a fallback, which one, and the reason code it was taken for
     * (0 when none).
     */
    interface FallbackInfo {
        val isFallback: Boolean
        val name: String
        val reason: Int
        val reasonCode: Int get() = reason
    }

    /**
     * How the request got its result; [description] names it in logs.
     */
    sealed class MarketplaceListener(
        override val name: String,
        override val isFallback: Boolean = false,
        override val reason: Int = 0
    ) : FallbackInfo {
        open val description: String get() = name

        object Standard : MarketplaceListener("standard")

        object FallbackDefault : MarketplaceListener("fallback_default", true)

        object Cached : MarketplaceListener("cached")

        object Refresh : MarketplaceListener("refresh")

        object Skipped : MarketplaceListener("skipped")

        object Failed : MarketplaceListener("failed")

        object WaterfallWinner : MarketplaceListener("waterfall winner")

        object ProgrammaticWinner : MarketplaceListener("programmatic winner")

        object FallbackWinner : MarketplaceListener("fallback winner", true)

        class BidCallback(val bidIndex: Int) : MarketplaceListener("bid", false, bidIndex)

        class Indexed(reason: Int) : MarketplaceListener("exchange", true, reason)

        class WaterfallFallback(reason: Int) : MarketplaceListener("waterfall", true, reason)
    }
}

/** The ready result of a placement, typed (the core holds it untyped). */
fun PlacementsHandler.getAuditResultImmediately(adType: Constants.AdType, id: Int): PlacementRequestResult? =
    getAuditResultUntyped(adType, id) as PlacementRequestResult?
