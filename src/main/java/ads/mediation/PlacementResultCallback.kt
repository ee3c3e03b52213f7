/*
 * Builds the final waterfall outcome when the waterfall's network results arrive, then starts the
 * auction step. On the first call only, it walks the non-traditional fetch tickets, turns each
 * into a NetworkResult priced with the adapter's bid and floor, and appends them to the entries
 * collection of the MediationFetchState. Those entries and the waterfall results are sorted with
 * the CPM comparator, the first successful one becomes the winner, and everything is packed into a
 * WaterfallAuditResult. That audit, the start time and the result future then go to an
 * AuctionResultListener, which is attached either to an already completed timing future or to a
 * real auction request.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult

/**
 * Continues a placement request once the networks within the waterfall are evaluated:
 *   1. Collects the fetch results of the non-traditional networks and merges them into the waterfall results.
 *   2. Runs the auction with the programmatic networks, or completes right away when the auction cannot run.
 */
internal class PlacementResultCallback(
    private val placementRequest: PlacementRequestFactory,
    private val nonTraditionalRequest: MediationFetchState,
    private val startTime: Long,
    private val networksGroupedByType: Map<IntegrationType, List<NetworkModel>>,
    private val resultFuture: SettableFuture<Any?>,
) : SettableFuture.Listener<List<NetworkResult>> {
    override fun onComplete(result: List<NetworkResult>?, throwable: Throwable?) {
        val placementRequest = placementRequest
        val nonTraditionalRequest = nonTraditionalRequest
        val networksGroupedByType = networksGroupedByType
        val resultFuture = resultFuture

        // The finish time is taken on entry, before the non-traditional merge and the auction, and
        // becomes the waterfall's finish time in the audit.
        val finishTime = System.currentTimeMillis()

        // The compare-and-set lets only the first completion merge the non-traditional results;
        // later or concurrent calls skip straight to combining whatever the entries already hold.
        if (nonTraditionalRequest.started.compareAndSet(false, true)) {
            val resultsFutures = nonTraditionalRequest.entries
            val futuresWithTimings = nonTraditionalRequest.results
            val fetchResults =
                futuresWithTimings.mapNotNull { (networkModel, fetchTicket) ->
                    val adapterPool = nonTraditionalRequest.adapterPool
                    // The adapter is looked up while holding the pool's lock; a null adapter makes
                    // the lambda return null, so mapNotNull drops that network model.
                    val networkAdapter = synchronized(adapterPool) { adapterPool.a(networkModel.name, true) }
                    val bidOfferAdapter =
                        networkAdapter as BiddingNetworkAdapter?
                    if (bidOfferAdapter != null) {
                        // This time is taken before the future is checked and is used only for the
                        // cached duration below.
                        val now = System.currentTimeMillis()
                        Logger.debug("NonTraditionalNetworksRequest - checking fetch result for ${networkModel.name} instance id ${networkModel.instanceId}")
                        // a fetch that is not done yet counts as a timeout
                        var fetchResult = FetchResult(System.currentTimeMillis(), FetchFailure.TIMEOUT)
                        val future = fetchTicket.future
                        if (future.isDone) {
                            try {
                                fetchResult = future.get()
                            } catch (exception: Exception) {
                                Logger.debug("NonTraditionalNetworksRequest - error when getting the fetch result - $exception")
                            }
                        }

                        // A timed-out fetch is still reported as cached, with the time since its
                        // fetch started, e.g. now 10000 and start 3000 gives 7000.
                        if (fetchResult.fetchFailure?.errorType == RequestFailure.TIMEOUT) {
                            nonTraditionalRequest.analyticsReporter.reportNetworkCached(
                                nonTraditionalRequest.request,
                                networkModel,
                                now - fetchTicket.startTimeMillis,
                                fetchTicket.preloaded,
                            )
                        }
                        // Missing bid or floor prices become 0.0 instead of null.
                        val bidInfo = bidOfferAdapter.getBidPrice(networkModel.c, networkModel.instanceId) ?: 0.0
                        val floorInfo = bidOfferAdapter.getFloorPrice(networkModel.c, networkModel.instanceId) ?: 0.0
                        val resultCode = fetchResult.toResultCode()
                        // A result code of 0 sends no instance status event; any other code is
                        // reported together with the floor price.
                        if (resultCode != 0) {
                            MediationFetchState.sendInstanceStatusEvent(
                                networkModel,
                                resultCode,
                                floorInfo,
                            )
                        }
                        // The bid price fills the CPM and both the predicted_ecpm and
                        // ecpm_override extras, while the floor price becomes the pricing value.
                        NetworkResult
                            .Builder(
                                fetchResult,
                                networkModel,
                                bidOfferAdapter,
                                nonTraditionalRequest.request.requestId,
                            ).setPricingValue(floorInfo)
                            .setCpm(bidInfo)
                            .setExtraInstanceData(
                                mapOf(
                                    "predicted_ecpm" to bidInfo,
                                    "ecpm_override" to bidInfo,
                                ),
                            ).setDemandSource(bidOfferAdapter.marketingName)
                            .build()
                    } else {
                        // no adapter is available under this network name
                        null
                    }
                }
            // toCollection adds into the entries collection itself, so the new results stay on the
            // fetch state and are seen by later calls that skip the merge.
            fetchResults.toCollection(resultsFutures)
        }

        // A null waterfall result counts as an empty list, so the audit then holds only the
        // non-traditional entries.
        val combinedResults =
            (nonTraditionalRequest.entries + (result ?: listOf<NetworkResult>()))
                .sortedWith(NetworkResultCpmComparator<NetworkResult>())
        // The winner is the first successful result in comparator order, or null when no fetch
        // succeeded; e.g. a failed top entry followed by a successful second entry makes the
        // second one the winner.
        val winningNetwork = combinedResults.firstOrNull { it.fetchResult.isSuccess }

        // the waterfall is completely evaluated
        val waterfallAuditResult =
            WaterfallAuditResult(
                placementRequest.placement,
                placementRequest.requestCallback,
                placementRequest.mediationRequest,
                winningNetwork,
                startTime,
                finishTime,
                combinedResults,
            )
        // A failed waterfall evaluation is only logged; the audit and the auction step still go
        // ahead.
        if (result == null) {
            Logger.error("PlacementRequest - Error while evaluating the networks within the waterfall", throwable)
        }

        Logger.debug { waterfallAuditResult.toString() }

        // run the auction with the programmatic networks and hand its result,
        // together with the waterfall audit, to the listener.
        val programmaticNetworks = networksGroupedByType[IntegrationType.PROGRAMMATIC]
        val userSessionTracker = placementRequest.userSessionTracker
        val trackingIDsUtils = placementRequest.trackingIDsUtils
        val privacyStore = placementRequest.privacyStore
        val auctionResultFuture =
            if (placementRequest.requestCallback.title.isEmpty()) {
                Logger.debug("PlacementRequest - Cannot run auction - returning mediation result right away")
                val now = System.currentTimeMillis()
                SettableFuture.create<TimedAdUnit>().apply {
                    set(AuctionTiming(now, now))
                }
            } else {
                    // Programmatic networks come from the grouped map and become an empty list
                    // when the map has no PROGRAMMATIC key.
                    val auctionAgent =
                        AuctionRequest(
                            placementRequest.mediationRequest,
                            programmaticNetworks.orEmpty(),
                            placementRequest.placement,
                            placementRequest.requestCallback,
                            placementRequest.mediationConfig.exchangeData,
                            placementRequest.adapterPool,
                            placementRequest.executorService,
                            placementRequest.clockHelper,
                            placementRequest.idUtils,
                            placementRequest.analyticsReporter,
                            false,
                            false,
                            null,
                            SettableFuture.create(),
                        )
                    Logger.debug(
                        "PlacementRequest - AuctionAgent ($auctionAgent)  created for placement - " +
                            placementRequest.placement.name +
                            "(id: " + placementRequest.placement.id + ")",
                    )
                    // The disable_marketplace setting defaults to false when absent.
                    val disableMarketplace =
                        com.fyber.fairbid.internal.a_2
                            .a(placementRequest.placement.adType, placementRequest.mediationConfig.sdkConfiguration)
                            .get("disable_marketplace", false)

                    // The auction timeout is read from the callback format's
                    // auction_request_timeout, default 5, as an Int; the last argument is true
                    // exactly when advertisingIdAllowed is false.
                    auctionAgent.requestAuction(
                        placementRequest.requestCallback.title,
                        placementRequest.requestCallback.format.get("auction_request_timeout", 5).toInt(),
                        waterfallAuditResult,
                        disableMarketplace,
                        userSessionTracker,
                        trackingIDsUtils,
                        privacyStore,
                        !com.fyber.fairbid.internal.e_2.b.g().advertisingIdAllowed,
                    )
            }

        // Whichever future was chosen, the listener runs on the placement's executor service and
        // receives the audit, the start time and the result future passed into this callback.
        auctionResultFuture.addListener(
            AuctionResultListener(
                placementRequest,
                waterfallAuditResult,
                startTime,
                resultFuture,
            ),
            placementRequest.executorService,
        )
    }
}
