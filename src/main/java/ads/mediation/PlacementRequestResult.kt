/*
 * Describes the outcome of one placement request for the display side. It holds the placement, the
 * ad unit and the mediation request, the load timestamps, the audit and winning network results,
 * and the state that says how the fill was won. Many members are aliases of others, under the
 * names different readers use. The sealed MarketplaceListener hierarchy encodes that state as a
 * name, a fallback flag and a reason code, which doubles as a bid index.
 */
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
    /**
     * hasFill and isTrackable both return hasSuccessfulResult, so they can never differ.
     */
    val hasFill: Boolean get() = hasSuccessfulResult
    val placementConfig: Placement get() = placement
    val waterfallAuditResult: WaterfallAuditResult? get() = auditResult
    val exchangeWinner: ExchangeFallback2? get() = auditEntry
    val requestTime: Long get() = loadStartMillis
    val createdAt: Long get() = loadEndMillis
    val isTrackable: Boolean get() = hasSuccessfulResult
    /**
     * The current state is a MarketplaceListener and so also a FallbackInfo; this is null when no
     * state was recorded.
     */
    val fallbackInfo: FallbackInfo? get() = currentState

    fun requestTime(): Long = loadStartMillis

    fun fallbackInfo(): FallbackInfo? = currentState

    fun getRequestDetails(): MediationRequest = mediationRequest

    fun responseHeaders(): AuctionData = auctionData

    fun metadata(): AuctionData = auctionData

    /**
     * The network name is the ad unit's name, read again on every call.
     */
    fun getNetworkName(): String? = adUnit.name

    /**
     * Whether the fill came from a fallback, which one, and the reason code it was taken for
     * (0 when none).
     */
    interface FallbackInfo {
        val isFallback: Boolean
        val name: String
        val reason: Int
        /**
         * reasonCode is reason under another name, and 0 when no reason was given.
         */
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
        /**
         * Subclasses may override this; by default the log description is the name, for example
         * 'standard' for Standard.
         */
        open val description: String get() = name

        // One state can carry several callers' names: the request side makes Standard (a waterfall fill),
        // FallbackDefault (a programmatic / TMN fill), Indexed and WaterfallFallback (fallback fills); the
        // results read them as Cached / WaterfallWinner, Refresh / ProgrammaticWinner and Skipped /
        // FallbackWinner.
        open class Cached(name: String, isFallback: Boolean = false, reason: Int = 0) : MarketplaceListener(name, isFallback, reason)

        open class WaterfallWinner(name: String) : Cached(name)

        object Standard : WaterfallWinner("standard")

        open class Refresh(name: String, isFallback: Boolean = false) : MarketplaceListener(name, isFallback)

        open class ProgrammaticWinner(name: String, isFallback: Boolean = false) : Refresh(name, isFallback)

        /**
         * FallbackDefault is a fallback with reason 0, because Refresh passes no reason to the
         * base class.
         */
        object FallbackDefault : ProgrammaticWinner("fallback_default", true)

        open class Skipped(name: String, isFallback: Boolean = false, reason: Int = 0) : MarketplaceListener(name, isFallback, reason)

        open class FallbackWinner(name: String, reason: Int) : Skipped(name, true, reason)

        /**
         * Failed is never a fallback and always has reason 0.
         */
        open class Failed(name: String) : MarketplaceListener(name)

        /**
         * The bid index is stored as the reason, so BidCallback(2) has the name 'bid', is not a
         * fallback and has reasonCode 2.
         */
        class BidCallback(val bidIndex: Int) : MarketplaceListener("bid", false, bidIndex)

        /**
         * Indexed and WaterfallFallback are fallbacks named 'exchange' and 'waterfall' that carry
         * the given reason; for example, WaterfallFallback(3) has isFallback true and reasonCode
         * 3.
         */
        class Indexed(reason: Int) : FallbackWinner("exchange", reason)

        class WaterfallFallback(reason: Int) : FallbackWinner("waterfall", reason)
    }
}

/** The ready result of a placement, typed (the core holds it untyped). */
fun PlacementsHandler.getAuditResultImmediately(adType: Constants.AdType, id: Int): PlacementRequestResult? =
    getAuditResultUntyped(adType, id) as PlacementRequestResult?
