/*
 * Drives the show phase of one placement request. It keeps the current winner and its auction
 * data, calls the winning adapter's show, and wires that network's AdDisplay into its own
 * BillableAdDisplay so callers keep one stable display object. When a show cannot go ahead,
 * fallbackShow walks a list of fallback modes and skips those the config or the available fills
 * rule out. It then either switches the winner to the waterfall result, hands the exchange winner
 * to an ExchangeFallbackRunnable on the executor, or reports null. winner, winnerInfo and
 * fallbackSource change during fallback, so readers see the fill chosen last.
 */
package ads.mediation

import ads.mediation.AuctionType2.EXCHANGE
import ads.mediation.AuctionType2.PRICE
import ads.mediation.AuctionType2.WATERFALL
import com.fyber.fairbid.ads.ShowOptions
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

class PlacementShow(
    private val placementRequestResult: PlacementRequestResult,
    @JvmField val createdAt: Long,
    private val clockHelper: Utils.a_2,
    val executorService: ScheduledThreadPoolExecutor,
    @JvmField val showOptions: ShowOptions?
) {

    /**
     * A fresh random identifier for each PlacementShow instance, fixed for its lifetime.
     */
    val displayUniqueId = UUID.randomUUID().toString()
    /**
     * The display returned to callers; bindDisplayListeners connects the network's display to it.
     */
    val display = BillableAdDisplay()
    @JvmField val placementResult: PlacementRequestResult = placementRequestResult
    val request: PlacementRequestResult get() = placementRequestResult
    /**
     * Written only from the adDisplayedListener callback added in bindDisplayListeners, so it
     * records when the ad was reported displayed; the setter is private.
     */
    var showSuccessTimestamp: Long by TimestampDelegate(-1L, this)
        private set

    var fallbackSource: FallbackSource = FallbackSource.REQUEST_WINNER
    /**
     * Delegates to fallbackSource through a property reference, so reading or writing either name
     * touches the same value.
     */
    var fallbackMode: FallbackSource by this::fallbackSource
    /**
     * Starts as the request's winner and is replaced by the waterfall result on a waterfall
     * fallback; pricing and winnerNetworkModel read through it.
     */
    var winner: NetworkResult? = placementRequestResult.winner
    @JvmField var winnerInfo: AuctionData? = placementRequestResult.winnerInfo
    val pricing: NetworkResult? get() = winner
    var fillTimestamp: FillTimestamp? = null
    /**
     * Flipped once, by the first bindDisplayListeners call.
     */
    private val displayed = AtomicBoolean(false)

    // Exchange goes first when its price is at least the waterfall winner's
    private val priceOrder = when (val exchangeWinnerPrice = placementRequestResult.exchangeWinner?.price) {
        // Computed once at construction; without an exchange winner price only the waterfall is
        // considered.
        null -> listOf(WATERFALL)
        else -> {
            // Example: an exchange price of 1.2 against a waterfall pricing value of 1.5 gives
            // -0.3, so WATERFALL is tried first. With no waterfall audit result the exchange price
            // is compared to 0.0.
            val exchangePriceDiff = exchangeWinnerPrice.toDouble() -
                    (placementRequestResult.waterfallAuditResult?.a()?.getPricingValue() ?: 0.0)
            if (exchangePriceDiff >= 0)
                listOf(EXCHANGE, WATERFALL)
            else
                listOf(WATERFALL, EXCHANGE)
        }
    }

    // Show order chosen by the ordinal of the placement's fallback mode
    val showOrder: List<FallbackMode> = when (placementRequestResult.adUnit.defaultMode.ordinal) {
        // Computed at construction; a mode ordinal outside 0 to 4 throws
        // NoWhenBranchMatchedException from the constructor.
        0 -> listOf(WATERFALL, EXCHANGE)
        1 -> listOf(EXCHANGE, WATERFALL)
        // An empty order makes fallbackShow report null right away.
        2, 4 -> emptyList()
        // PRICE defers the choice to priceOrder once fallbackShow reaches it.
        3 -> listOf(PRICE)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Fails with IllegalStateException when the winner has no adapter. placementLock runs before
     * any logging or adapter call, and the adapter receives this PlacementShow with the model's
     * instance id and returns the network's own AdDisplay for bindDisplayListeners.
     */
    fun showOnNetwork(winner: NetworkResult, placementLock: () -> Unit): AdDisplay {
        val adapter = winner.getNetworkAdapter()
            ?: throw IllegalStateException("PlacementShow - attempting to show an ad on a network that was not started successfully")

        placementLock.invoke()
        Logger.info("Winner - Network: ${adapter.marketingName}")
        Logger.info("PlacementShow - calling network show on adapter: ${winner.getNetworkAdapter().marketingName}")

        val networkModel = winner.networkModel
        return adapter.show(
            networkModel.c,
            networkModel.instanceId,
            this
        )
    }

    fun bindDisplayListeners(networkDisplay: AdDisplay) {
        // Only the first caller flips the flag and binds; every later call returns without binding
        // anything.
        if (displayed.compareAndSet(false, true)) {
            // Copied before the bindings so the returned display reports the same
            // billable-callback support as the network display.
            display.billableCallbackSupported =
                networkDisplay.supportsBillableImpressionCallback()
            //Binding the network with a to-be returned display
            com.fyber.fairbid.common.concurrency.a_2.a(
                networkDisplay.adDisplayedListener,
                display.adDisplayedListener,
                executorService
            )

            // The display and click event streams are bound on the same shared executor that is
            // passed with each listener pair.
            networkDisplay.displayEventStream.bind(
                display.displayEventStream,
                executorService
            )

            networkDisplay.clickEventStream.bind(
                display.clickEventStream,
                executorService
            )

            com.fyber.fairbid.common.concurrency.a_2.a(
                networkDisplay.closeListener,
                display.closeListener,
                executorService
            )

            com.fyber.fairbid.common.concurrency.a_2.a(
                networkDisplay.rewardListener,
                display.rewardListener,
                executorService
            )

            com.fyber.fairbid.common.concurrency.a_2.a(
                networkDisplay.reportAdMetadataListener,
                display.reportAdMetadataListener,
                executorService
            )

            com.fyber.fairbid.common.concurrency.a_2.a(
                networkDisplay.billableImpressionListener,
                display.billableImpressionListener,
                executorService
            )

            // Records when the ad got displayed
            display.adDisplayedListener.addListener(
                { _, _ -> showSuccessTimestamp = System.currentTimeMillis() },
                executorService
            )
        }
    }

    /**
     * Tries fallback modes in list order and recurses on the rest of the list whenever the head
     * mode is unusable. Every path ends either in onFallbackAvailable, with the waterfall result
     * or null, or in an ExchangeFallbackRunnable submitted to the executor. Example: a banner
     * placement with options [WATERFALL, EXCHANGE] fails hasFallbackOption twice, recurses to an
     * empty list and reports null.
     */
    fun fallbackShow(
        options: List<FallbackMode>,
        mediationRequest: MediationRequest,
        onFallbackAttempt: (NetworkModel, AuctionData, FallbackSource) -> Unit,
        onFallbackAvailable: (NetworkResult?) -> Unit
    ) {
        val next = options.firstOrNull()

        if (next != null) {
            val placement = placementRequestResult
            fun hasFallbackOption(): Boolean {
                if (placement.adType == Constants.AdType.BANNER) {
                    return false
                }
                return when (next) {
                    EXCHANGE -> {
                        // A null exchange winner counts as unavailable.
                        val canShowFallback =
                                placement.placementConfig.canFallbackToExchange() &&
                                placement.exchangeWinner?.isAvailable ?: false
                        canShowFallback
                    }
                    WATERFALL -> {
                        val winner = placement.waterfallAuditResult?.d
                        // Requires the waterfall audit's fill to have fetched successfully; a
                        // missing audit or fetch result counts as false.
                        val canShowFallback =
                            placement
                                .placementConfig
                                .canFallbackToMediation() &&
                            winner?.fetchResult?.isSuccess == true
                        canShowFallback
                    }
                    // PRICE is always accepted here because its concrete modes are checked again
                    // after the recursion into priceOrder.
                    PRICE -> true
                    else -> false
                }
            }

            if (hasFallbackOption()) {
                Logger.debug("PlacementShow - Fallback on show is possible, proceeding with fallback mode $next...")
                val fallback = next
                when (fallback) {
                    EXCHANGE -> {
                        var exchangeSuccess = false
                        with(placement) {
                            exchangeWinner?.let {
                                // onFallbackAvailable is not called on this path; the runnable
                                // receives the full, undropped options list and both callbacks.
                                executorService.execute(
                                    ExchangeFallbackRunnable(
                                        it,
                                        this@PlacementShow,
                                        onFallbackAttempt,
                                        onFallbackAvailable,
                                        options,
                                        mediationRequest
                                    )
                                )
                                exchangeSuccess = true
                            }
                        }

                        // Reached only when exchangeWinner is null at this point; it moves on to
                        // the next mode.
                        if (!exchangeSuccess) {
                            fallbackShow(
                                options.drop(1),
                                mediationRequest,
                                onFallbackAttempt,
                                onFallbackAvailable
                            )
                        }
                    }
                    WATERFALL -> {
                        Logger.debug("PlacementShow - Checking waterfall fallback")
                        // A request winner of any of these three kinds rules out the waterfall
                        // fallback and moves on to the next mode; any other kind goes on to use
                        // the waterfall audit's fill.
                        when (val requestWinner = placement.requestWinner) {
                            is PlacementRequestResult.MarketplaceListener.WaterfallWinner,
                            is PlacementRequestResult.MarketplaceListener.ProgrammaticWinner,
                            is PlacementRequestResult.MarketplaceListener.FallbackWinner -> {
                                Logger.debug(
                                    "PlacementShow - Can't use a waterfall fallback when the request winner " +
                                            "was ${requestWinner.description}"
                                )
                                fallbackShow(
                                    options.drop(1),
                                    mediationRequest,
                                    onFallbackAttempt,
                                    onFallbackAvailable
                                )
                            }
                            else -> {
                                val waterfall = placement.waterfallAuditResult?.d
                                if (waterfall != null) {
                                    // Source, winner and winnerInfo are updated before the
                                    // callbacks run, so the callbacks already see the waterfall
                                    // fill through winner, pricing and winnerNetworkModel. Its
                                    // auction data carries only the current time.
                                    fallbackSource = FallbackSource.WATERFALL_FALLBACK
                                    val newTime = System.currentTimeMillis()
                                    val timestampedWinnerInfo =
                                        AuctionData.TimestampedWinnerInfo(newTime)
                                    winner = waterfall
                                    winnerInfo = timestampedWinnerInfo

                                    Logger.debug("PlacementShow - Waterfall fallback is available, proceeding...")

                                    onFallbackAttempt(
                                        waterfall.networkModel,
                                        timestampedWinnerInfo,
                                        fallbackSource
                                    )
                                    onFallbackAvailable(waterfall)
                                } else {
                                    fallbackShow(
                                        options.drop(1),
                                        mediationRequest,
                                        onFallbackAttempt,
                                        onFallbackAvailable
                                    )
                                }
                            }
                        }
                    }
                    PRICE -> {
                        Logger.debug("PlacementShow - Comparing pricing for fallbacks")
                        // The remaining options are replaced by priceOrder, so any modes after
                        // PRICE are dropped. priceOrder never contains PRICE, so this recursion
                        // cannot loop. With an exchange price of 2.0 against a waterfall value of
                        // 1.0, EXCHANGE is tried before WATERFALL.
                        fallbackShow(
                            options = priceOrder,
                            mediationRequest,
                            onFallbackAttempt,
                            onFallbackAvailable
                        )
                    }
                    else -> onFallbackAvailable(null)
                }
            } else {
                Logger.debug("PlacementShow - Fallback on show is disabled for $next, proceeding with the next mode...")
                fallbackShow(
                    options.drop(1),
                    mediationRequest,
                    onFallbackAttempt,
                    onFallbackAvailable
                )
            }
        } else {
            Logger.debug("PlacementShow - Fallback on show is not available, not proceeding")
            onFallbackAvailable(null)
        }
    }

    /**
     * Null when there is no winner; follows winner after a waterfall fallback.
     */
    val winnerNetworkModel: NetworkModel? get() = winner?.networkModel

    fun attemptFallback(
        options: List<FallbackMode>,
        mediationRequest: MediationRequest,
        onFallbackAttempt: (NetworkModel, AuctionData, FallbackSource) -> Unit,
        onFallbackAvailable: (NetworkResult?) -> Unit
    ) = fallbackShow(options, mediationRequest, onFallbackAttempt, onFallbackAvailable)

    enum class FallbackSource(val label: String) {
        REQUEST_WINNER("request winner"), EXCHANGE_FALLBACK("exchange"), WATERFALL_FALLBACK("waterfall");

        val fallbackName: String get() = label

        // The analytics side names the request winner LOAD and the two show-failure fallbacks PRECACHE / BG_PRECACHE.
        companion object {
            val LOAD = REQUEST_WINNER
            val PRECACHE = EXCHANGE_FALLBACK
            val BG_PRECACHE = WATERFALL_FALLBACK
        }
    }

    class BillableAdDisplay: AdDisplay(AdDisplay.newBuilder()) {
        /**
         * Stays false until bindDisplayListeners copies the network display's support flag.
         */
        var billableCallbackSupported: Boolean = false

        override fun supportsBillableImpressionCallback(): Boolean {
            return billableCallbackSupported
        }
    }

    /**
     * Turns an exchange AdResponse into a fallback attempt. winnerInfo is the fill's auction data,
     * or a timestamp of now when it has none. The NetworkModel built for the FYBERMARKETPLACE
     * network carries the placement's ad type, id and config name, and the fill's price, or 0.0
     * without auction data. It only calls attemptCallback with EXCHANGE_FALLBACK and sets neither
     * fallbackSource nor winner on the PlacementShow.
     */
    internal class ExchangeFallbackLoader(
        private val placementShow: PlacementShow,
        private val attemptCallback: (NetworkModel, AuctionData, FallbackSource) -> Unit
    ) : Function1<AdResponse, Unit> {
        override fun invoke(exchangeFill: AdResponse) {
            Logger.debug("PlacementShow - Loading the exchange fallback fill")
            val winnerInfo = exchangeFill.auctionData ?: run {
                val newTime = System.currentTimeMillis()
                AuctionData.TimestampedWinnerInfo(newTime)
            }
            placementShow.let { show ->
                show.placementRequestResult.let { result ->
                    attemptCallback(
                        NetworkModel(
                            Network.FYBERMARKETPLACE.canonicalName,
                            -1,
                            result.adType,
                            3,
                            result.placementId,
                            result.placementConfig.name,
                            emptyList(),
                            emptyMap(),
                            0.0,
                            exchangeFill.auctionData?.price ?: 0.0,
                            0.0,
                            0.0,
                            DefaultJsonConfig.DEFAULT,
                            0
                        ),
                        winnerInfo,
                        FallbackSource.EXCHANGE_FALLBACK
                    )
                }
            }
        }
    }
}
