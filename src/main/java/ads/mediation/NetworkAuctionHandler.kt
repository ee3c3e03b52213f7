/*
 * Runs one network fetch for a won auction and turns its outcome into a NetworkResult on a single
 * settable future. There are two entry points: processExchangeResponse, which load also reaches,
 * and processProgrammaticResponse. Each looks up an adapter in the shared AdapterPool and builds
 * FetchOptions. It then hands off to startNetworkRequest, or fails the future at once when the
 * adapter or the waterfall network model is missing. startNetworkRequest starts the adapter fetch,
 * wraps it in a timeout on the scheduled executor and attaches listeners. FetchCompletionListener
 * then sends analytics, posts load-status events through postLoadStatus and completes
 * auctionResultFuture.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkAdapter
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * fallbackEnabled does not change control flow anywhere here; it is only forwarded unchanged to
 * the fallback analytics calls.
 */
class NetworkAuctionHandler(
    val placement: Placement,
    val adUnit: AdUnit,
    val mediationRequest: MediationRequest,
    val adapterPool: AdapterPool,
    val screenUtils: ScreenInfo,
    val fetchResultFactory: FetchResult.a_2,
    val analyticsReporter: AdEventReporter,
    val clockHelper: Utils.a_2,
    val scheduledExecutorService: ScheduledExecutorService,
    val fallbackEnabled: Boolean,
    val logger: PrefixedLogger
) {
    /**
     * Both entry points return this future. It is failed directly on lookup errors, or set by
     * FetchCompletionListener once the fetch settles. It stays pending when the fetch result
     * carries a CANCELED failure.
     */
    val auctionResultFuture: SettableFuture<NetworkResult> = SettableFuture.create()

    /**
     * Same executor as scheduledExecutorService, exposed under another name with no added logic.
     */
    val scheduledExecutor: ScheduledExecutorService get() = scheduledExecutorService

    /**
     * Exchange responses go straight to processExchangeResponse; the programmatic path is reached
     * by calling processProgrammaticResponse directly.
     */
    fun load(auctionResponse: ExchangeAuctionResponse): SettableFuture<NetworkResult> = processExchangeResponse(auctionResponse)

    fun processProgrammaticResponse(
        auctionResponse: ProgrammaticAuctionResponse
    ): SettableFuture<NetworkResult> {
        val pmnAd = auctionResponse.pmnAd
        val roundConfig = auctionResponse.auctionData
        logger.log("processProgrammaticResponse called for : [$pmnAd]")
        // pmnId is used both for the adapter lookup and in the not-found exception and log
        // message.
        val pmnId = pmnAd.pmnId

        // The lookup holds the pool's monitor, so handlers sharing one AdapterPool do not query it
        // at the same time. Both lookups in this class pass true as the second argument.
        val adapter = synchronized(adapterPool) {
            adapterPool.a(pmnId, true)
        }
        // A null lookup result, or any adapter that is not a ProgrammaticNetworkAdapter, takes the
        // else branch and fails the future with PmnAdapterNotFoundException.
        if (adapter is ProgrammaticNetworkAdapter) {
            val canonicalName = adapter.canonicalName
            // The waterfall model is matched by name against the adapter's canonicalName. When
            // names repeat, the first match wins; no match fails the future with
            // NetworkNotInWaterfallException.
            val networkModel = auctionResponse.networkModels.firstOrNull { it.name == canonicalName }
            if (networkModel != null) {
                analyticsReporter.reportPmnNetworkSelected(placement,
                    adUnit, mediationRequest, roundConfig, networkModel)

                // The builder gets the same fields as in processExchangeResponse, except that f
                // receives pmnAd where the exchange path sets h to the exchange response.
                val optionsBuilder = FetchOptions.a_2(networkModel.name, placement.adType, screenUtils)
                optionsBuilder.e = networkModel.instanceId
                optionsBuilder.g = true
                optionsBuilder.f = pmnAd
                optionsBuilder.d = placement
                optionsBuilder.i = mediationRequest.internalBannerOptions
                val programmaticOptions = FetchOptions(optionsBuilder, null)

                logger.log("processExchangeAdResponseProgrammatic success for network: $pmnId [${placement.adType}]")
                // The demand source is the adapter's marketingName plus " bidder", so a marketing
                // name "Net" gives "Net bidder". The timeout comes from networkModel.a() instead
                // of the ad unit format.
                startNetworkRequest(
                    adapter,
                    networkModel,
                    programmaticOptions,
                    roundConfig,
                    adapter.marketingName + " bidder",
                    networkModel.a()
                )
            } else {
                analyticsReporter.reportPmnError(placement, adUnit, mediationRequest, roundConfig,
                    "The waterfall doesn't contain this network as a programmatic one")
                logger.log("There was an issue retrieving the proper network configuration from the waterfall")
                // The future is failed before it is returned, so the caller sees the error and no
                // fetch is ever started.
                auctionResultFuture.setException(FetchError.NetworkNotInWaterfallException())
            }
        } else {
            analyticsReporter.reportPmnError(placement, adUnit, mediationRequest, roundConfig,
                "The programmatic adapter could not be found")
            logger.log("processExchangeAdResponseProgrammatic cannot find PMN adapter for $pmnId")
            auctionResultFuture.setException(FetchError.PmnAdapterNotFoundException(pmnId))
        }
        // Returned on every path; after a successful start it stays pending until
        // FetchCompletionListener sets it.
        return auctionResultFuture
    }

    fun processExchangeResponse(
        auctionResponse: ExchangeAuctionResponse
    ): SettableFuture<NetworkResult> {
        val roundConfig = auctionResponse.auctionData
        val exchangeResponse = auctionResponse.adResponse
        // Marketplace network configuration for the exchange response
        val networkModel = NetworkModel(
            Network.FYBERMARKETPLACE.canonicalName,
            -1,
            placement.adType,
            3,
            adUnit.order,
            placement.name,
            emptyList(),
            emptyMap(),
            0.0,
            exchangeResponse.price,
            0.0,
            0.0,
            DefaultJsonConfig.DEFAULT,
            0
        )

        // The marketplace adapter is looked up by the canonical name placed in the model above,
        // under the same pool lock as the programmatic path.
        val adapter = synchronized(adapterPool) {
            adapterPool.a(networkModel.name, true)
        }
        // Without a marketplace adapter, the fallback error is reported and the future is failed
        // and returned early. That skips both the started report and the fetch.
        if (adapter == null) {
            analyticsReporter.reportFallbackError(placement, adUnit, mediationRequest, roundConfig,
                "The Marketplace adapter could not be found", fallbackEnabled)
            auctionResultFuture.setException(FetchError.MarketplaceAdapterNotFoundException())
            return auctionResultFuture
        }
        // The started report is only sent after the adapter is found, so a missing adapter
        // produces an error report but no start report.
        analyticsReporter.reportFallbackShowPlacementStarted(placement,
            adUnit, mediationRequest, roundConfig, fallbackEnabled)

        // The builder fields match the programmatic path, except that h receives exchangeResponse
        // instead of f receiving a pmnAd.
        val optionsBuilder = FetchOptions.a_2(networkModel.name, placement.adType, screenUtils)
        optionsBuilder.e = networkModel.instanceId
        optionsBuilder.g = true
        optionsBuilder.h = exchangeResponse
        optionsBuilder.d = placement
        optionsBuilder.i = mediationRequest.internalBannerOptions
        val exchangeOptions = FetchOptions(optionsBuilder, null)

        logger.log("processExchangeResponse [${placement.adType}]")

        // The value read for exchange_load_timeout, with 10 passed as the second argument, is cast
        // to Number and truncated by toInt. startNetworkRequest treats it as seconds, so 7.5
        // becomes a 7-second timeout. A value that is not a Number makes the cast throw before any
        // fetch starts.
        val timeout = adUnit.format.get("exchange_load_timeout", 10) as Number

        // The round config's demandSource() becomes the result's demand source, unlike the fixed
        // bidder label on the programmatic path.
        startNetworkRequest(
            adapter,
            networkModel,
            exchangeOptions,
            roundConfig,
            roundConfig.demandSource(),
            timeout.toInt()
        )
        return auctionResultFuture
    }

    /** Starts a fetch on the given [NetworkAdapter] and reports the outcome
     * once it completes or times out. */
    fun startNetworkRequest(
        autobahnAdapter: NetworkAdapter,
        networkModel: NetworkModel,
        fetchOptions: FetchOptions,
        roundConfig: AuctionData,
        demandSource: String?,
        timeout: Int
    ) {
        logger.log(
            "startNetworkRequest calling adapter start: " +
                "${autobahnAdapter.canonicalName}[${fetchOptions.adType}] fo = $fetchOptions"
        )

        // Status 1 is posted before the fetch starts. FetchCompletionListener later posts 2, 3, 4
        // or 5, depending on how the fetch ends.
        postLoadStatus(PmnLoadStatus(
            1,
            networkModel.name,
            fetchOptions.networkInstanceId
        ))

        // Wall-clock start used by FetchCompletionListener for latency. For example, a start at
        // 1000 ms and completion at 3500 ms reports 2500 ms.
        val startTime = System.currentTimeMillis()

        // This flag picks the Pmn or the Fallback analytics calls, both here and in
        // FetchCompletionListener.
        val isProgrammatic = fetchOptions.pmnAd != null
        val fetchRequest = autobahnAdapter.fetch(fetchOptions)
        val adapterFuture = fetchRequest.future
        // Copy the adapter's result into a separate future and apply the timeout to that one
        val resultFuture = SettableFuture.create<FetchResult>()
        adapterFuture.addListener(
            com.fyber.fairbid.common.concurrency.b_2(adapterFuture, resultFuture),
            scheduledExecutorService
        )
        // Listeners attach to this timeout-wrapped future rather than to adapterFuture, so they
        // also run when the timeout, given in seconds, elapses before the adapter answers.
        val fetchFutureTimeout = com.fyber.fairbid.common.concurrency.a_2.a(
            resultFuture,
            scheduledExecutorService,
            timeout,
            TimeUnit.SECONDS
        )

        // InstanceFetchListener receives the fetch request and this handler. It and
        // FetchCompletionListener both run on the scheduled executor.
        fetchFutureTimeout.addListener(
            InstanceFetchListener(
                fetchRequest,
                this,
                startTime,
                isProgrammatic,
                networkModel,
                roundConfig
            ),
            scheduledExecutorService
        )

        // The requesting-ad report is sent only after the fetch has been started and the first
        // listener attached.
        if (isProgrammatic) {
            analyticsReporter.reportPmnRequestingAd(
                placement, adUnit, mediationRequest, roundConfig, networkModel
            )
        } else {
            analyticsReporter.reportFallbackRequestingAd(
                placement, adUnit, mediationRequest, roundConfig, fallbackEnabled
            )
        }
        // Reports the fetch outcome and completes the auction result
        fetchFutureTimeout.addListener(FetchCompletionListener(isProgrammatic, timeout, this, fetchOptions,
            networkModel, autobahnAdapter, roundConfig, demandSource, startTime), scheduledExecutorService)
    }

    /** Reports the outcome of a fetch and sets it as the auction result. */
    class FetchCompletionListener(
        val isProgrammatic: Boolean,
        val timeout: Int,
        val handler: NetworkAuctionHandler,
        val fetchOptions: FetchOptions,
        val networkModel: NetworkModel,
        val autobahnAdapter: NetworkAdapter,
        val roundConfig: AuctionData,
        val demandSource: String?,
        val startTime: Long
    ) : SettableFuture.Listener<FetchResult> {

        /**
         * Called once the timeout-wrapped future settles, with either a result, an exception, or
         * both null.
         */
        override fun onComplete(fetchResult: FetchResult?, exc: Throwable?) {
            // A result whose failure type is CANCELED ends the listener at once: no analytics, no
            // status event, and auctionResultFuture is left unset. A null result is kept and
            // handled below.
            val fetchResult: FetchResult? =
                if (fetchResult?.fetchFailure?.errorType == RequestFailure.CANCELED) {
                    return
                } else {
                    fetchResult
                }

            val latency = System.currentTimeMillis() - startTime
            // Both branches follow the same rule. A non-null result reports success or failure by
            // isSuccess. Otherwise a non-null exc reports a timeout when a_2.a(exc) is true, and a
            // failure carrying exc.message when it is false. If both are null, nothing is
            // reported.
            if (isProgrammatic) {
                if (fetchResult != null) {
                    if (fetchResult.isSuccess) {
                        handler.analyticsReporter.reportPmnFetchSuccess(
                            networkModel, handler.placement, handler.adUnit, handler.mediationRequest,
                            roundConfig, latency
                        )
                    } else {
                        handler.analyticsReporter.reportPmnFetchFailed(
                            networkModel, handler.placement, handler.adUnit, handler.mediationRequest,
                            roundConfig, "The fetch was unsuccessful", latency
                        )
                    }
                } else if (exc != null) {
                    if (com.fyber.fairbid.common.concurrency.a_2.a(exc)) {
                        handler.analyticsReporter.reportPmnFetchTimeout(
                            networkModel, handler.placement, handler.adUnit, handler.mediationRequest,
                            roundConfig, latency, timeout
                        )
                    } else {
                        handler.analyticsReporter.reportPmnFetchFailed(
                            networkModel, handler.placement, handler.adUnit, handler.mediationRequest,
                            roundConfig, "The following error arose when fetching the network: ${exc.message}",
                            latency
                        )
                    }
                }
            } else {
                // Same split as the programmatic branch, using the Fallback reports, each of which
                // also carries fallbackEnabled.
                if (fetchResult != null) {
                    if (fetchResult.isSuccess) {
                        handler.analyticsReporter.reportFallbackFetchSuccess(
                            handler.placement, handler.adUnit, handler.mediationRequest, roundConfig,
                            latency, handler.fallbackEnabled
                        )
                    } else {
                        handler.analyticsReporter.reportFallbackFetchFailed(
                            handler.placement, handler.adUnit, handler.mediationRequest, roundConfig,
                            "The fetch was unsuccessful", latency, handler.fallbackEnabled
                        )
                    }
                } else if (exc != null) {
                    if (com.fyber.fairbid.common.concurrency.a_2.a(exc)) {
                        handler.analyticsReporter.reportFallbackFetchTimeout(
                            handler.placement, handler.adUnit, handler.mediationRequest, roundConfig,
                            latency, timeout, handler.fallbackEnabled
                        )
                    } else {
                        handler.analyticsReporter.reportFallbackFetchFailed(
                            handler.placement, handler.adUnit, handler.mediationRequest, roundConfig,
                            "The following error arose when fetching the network: ${exc.message}",
                            latency, handler.fallbackEnabled
                        )
                    }
                }
            }

            // finalResult starts as the adapter's result and is replaced below whenever exc is
            // non-null, even if a result was also present.
            var finalResult: FetchResult? = fetchResult
            // Status 2 follows a successful result and status 3 an unsuccessful one; a null result
            // posts neither.
            if (fetchResult != null) {
                if (fetchResult.isSuccess) {
                    handler.postLoadStatus(
                        PmnLoadStatus(
                            2,
                            networkModel.name,
                            fetchOptions.networkInstanceId
                        )
                    )
                    handler.logger.log("Fetch succeeded for network: ${networkModel.name}")
                } else {
                    handler.postLoadStatus(
                        PmnLoadStatus(
                            3,
                            networkModel.name,
                            fetchOptions.networkInstanceId
                        )
                    )
                    handler.logger.log("Fetch failed for network: ${networkModel.name}")
                }
            }
            if (exc != null) {
                handler.logger.logFormat(
                    "There was an error while fetching \"%s\" with fo=%s. Error - %s",
                    networkModel.name, fetchOptions, exc.message
                )
                // The same a_2.a(exc) test as the analytics branch chooses between status 4 with a
                // TIMEOUT failure and status 5 with a SKIPPED failure.
                val isTimeout = com.fyber.fairbid.common.concurrency.a_2.a(exc)
                val fetchFailure: FetchFailure
                val fetchResultFactory = handler.fetchResultFactory
                if (isTimeout) {
                    handler.postLoadStatus(
                        PmnLoadStatus(
                            4,
                            networkModel.name,
                            fetchOptions.networkInstanceId
                        )
                    )
                    fetchFailure =
                        FetchFailure(RequestFailure.TIMEOUT, "Request timed out")
                    finalResult = fetchResultFactory.a(fetchFailure)
                } else {
                    handler.postLoadStatus(
                        PmnLoadStatus(
                            5,
                            networkModel.name,
                            fetchOptions.networkInstanceId
                        )
                    )
                    // The message comes from exc.cause, so it is null when the exception has no
                    // cause, even if exc.message is set.
                    fetchFailure = FetchFailure(
                        RequestFailure.SKIPPED,
                        exc.cause?.message
                    )
                    finalResult = fetchResultFactory.a(fetchFailure)
                }
            }
            // With neither a result nor an exception, an UNKNOWN failure stamped with the current
            // time is used, so the future below is set with a non-null result.
            val fetchResultNotNull = finalResult ?: FetchResult(
                System.currentTimeMillis(),
                FetchFailure.UNKNOWN
            )

            // Return the final fetch result
            handler.auctionResultFuture.set(
                NetworkResult.Builder(
                    fetchResultNotNull,
                    networkModel,
                    autobahnAdapter,
                    handler.mediationRequest.requestId
                ).setPricingValue(roundConfig.pricingValue())
                    .setDemandSource(demandSource)
                    .setAdvertiserDomain(roundConfig.advertiserDomain())
                    .setCreativeId(roundConfig.creativeId())
                    .setCampaignId(roundConfig.campaignId())
                    .build()
            )
            // The log shows success or the failure message; a result with a null fetchFailure logs
            // "failed: null".
            handler.logger.logFormat(
                "setAuctionResult finished: %s  - ct: [%s] %s",
                autobahnAdapter.canonicalName,
                fetchOptions.adType,
                when {
                    fetchResultNotNull.isSuccess -> "success"
                    else -> "failed: ${fetchResultNotNull.fetchFailure?.message}"
                }
            )
        }
    }

    /**
     * Posts the given PmnLoadStatus instance on the [EventBus]
     */
    fun postLoadStatus(pmnLoadStatus: PmnLoadStatus) {
        // 19 is the PMN load status event
        if (EventBus.hasReceivers(19)) {
            // A message is built and sent only when receivers exist for event 19, with the
            // PmnLoadStatus carried as message.obj.
            val eventBusMainThread = EventBus.eventBusMainThread
            val message = eventBusMainThread.obtainMessage(19)
            message.obj = pmnLoadStatus
            eventBusMainThread.sendMessage(message)
        }
    }
}
