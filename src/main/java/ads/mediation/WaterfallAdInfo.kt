/*
 * Records the outcome of one placement load: the placement, ad unit, request, load start and end
 * times, and optional audit, fetch and network results plus marketplace states. From these it
 * derives the placement id, ad type and order, and whether the network fetch succeeded. It also
 * picks auction data according to the current state and tells whether a given time since load is
 * still within the fill cooldown.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult

class WaterfallAdInfo(
    override val placement: Placement,
    override val adUnit: MediationConfig3,
    override val mediationRequest: MediationRequest,
    override val loadStartMillis: Long,
    override val loadEndMillis: Long,
    override val auditResult: WaterfallAuditResult? = null,
    override val fetchedEntry: TimedAdUnit? = null,
    override val auditEntry: ExchangeFallback2? = null,
    override val networkResult: NetworkResult? = null,
    override val currentState: PlacementRequestResult.MarketplaceListener? = null,
    override val nextState: PlacementRequestResult.MarketplaceListener.BidCallback? = null
) : PlacementRequestResult {
    companion object {
        /**
         * Fallback used when the ad unit's format has no fill_cooldown_time entry; the debug log
         * treats the value as seconds.
         */
        private const val COOLDOWN_DEFAULT = 120
    }

    /**
     * Computed once, on the first isWithinCooldown call, and reused after that.
     */
    val cooldownTime by lazy(FillCooldownTime(this))

    override val placementId: Int
        get() = placement.id

    override val adType: Constants.AdType
        get() = placement.adType

    override val order: Int
        get() = adUnit.order

    /**
     * True only when a network result exists and its fetch result reports success; a missing
     * network result gives false.
     */
    override val hasSuccessfulResult: Boolean
        get() {
            val r = networkResult
            return (if (r != null && r.getFetchResult().isSuccess) {
                r
            } else null) != null
        }

    /**
     * A bid callback takes the audit winner's auction data. Cached and refresh states take the
     * fetched entry's ad unit. Skipped, failed or no state give null. Any null, including a
     * missing winner or fetched entry, falls back to a TimestampedWinnerInfo stamped with
     * loadEndMillis.
     */
    override val auctionData: AuctionData
        get() {
            val state = currentState
            return when (state) {
                is PlacementRequestResult.MarketplaceListener.BidCallback -> auditEntry?.winner?.auctionData
                is PlacementRequestResult.MarketplaceListener.Cached,
                is PlacementRequestResult.MarketplaceListener.Refresh -> fetchedEntry?.adUnit
                is PlacementRequestResult.MarketplaceListener.Skipped,
                is PlacementRequestResult.MarketplaceListener.Failed,
                null -> null
                else -> throw NoWhenBranchMatchedException()
            } ?: AuctionData.TimestampedWinnerInfo(loadEndMillis)
        }

    override fun isWithinCooldown(timeSinceLoad: Long): Boolean {
        // Logs the configured cooldown, reading the format value twice, once for the message and
        // once as a Long argument.
        Logger.debug(
            "Cooldown time = " +
                    adUnit.format.get(
                        "fill_cooldown_time",
                        COOLDOWN_DEFAULT
                    ) + " s",
            adUnit.format.get(
                "fill_cooldown_time",
                COOLDOWN_DEFAULT
            ).toLong()
        )
        // Inclusive bound: a time since load exactly equal to cooldownTime still counts as within
        // the cooldown.
        return timeSinceLoad <= cooldownTime
    }
}
