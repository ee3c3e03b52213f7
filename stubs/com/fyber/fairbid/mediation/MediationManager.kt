// Stand-in for the FairBid SDK's mediation manager (core): starts the SDK's config, and hands each placement request to the own request code (PlacementRequestFactory, WaterfallFetcher, PlacementResultCallback -> AuctionRequest -> PlacementRequestCallback, ExchangeFallback)
// and its result to CallbackRelay kind 10 (events 43 and 44); a request's start is posted to the test suite (bus message 20, the placement id).
package com.fyber.fairbid.mediation

import ads.mediation.AdEventReporter
import ads.mediation.AdvertisingIdFetcher
import ads.mediation.AdvertisingIdLoader
import ads.mediation.AuctionType
import ads.mediation.AutoRequestController
import ads.mediation.AutoRetryPolicy
import ads.mediation.DelayedTask
import ads.mediation.ExchangeFallback
import ads.mediation.ExpirableCache
import ads.mediation.FairBidStateHolder
import ads.mediation.FetchTimers
import ads.mediation.IdUtils
import ads.mediation.ImpressionsStore
import ads.mediation.IntegrationType
import ads.mediation.MediationFetchState
import ads.mediation.MediationRequestAction
import ads.mediation.PlacementRequestFactory
import ads.mediation.PlacementRequestResult
import ads.mediation.PlacementResultCallback
import ads.mediation.PrivacyStore
import ads.mediation.ScreenInfo
import ads.mediation.WaterfallFetcher
import ads.mediation.getDefaultAdUnit
import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.common.concurrency.ExecutorPool
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.FairBidState
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.config.MediationConfig
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.PlacementsHandler
import com.fyber.fairbid.sdk.session.UserSessionTracker
import org.json.JSONObject
import android.content.Context
import app.mediation.CallbackRelay
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterScanner
import com.fyber.fairbid.sdk.mediation.adapter.test.TestNetworkAdapter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MediationManager(
    val contextReference: ContextReference,
    val adapterPool: AdapterPool,
    private val reporterProvider: () -> AdEventReporter,
    private val impressionsStoreProvider: () -> ImpressionsStore,
) {
    /** The config of the running start; loadedFuture completes once the config server answered. */
    class ConfigState {
        @JvmField
        val loadedFuture: SettableFuture<MediationConfig> = SettableFuture.create()
    }

    val executor: ScheduledThreadPoolExecutor = ExecutorPool.getInstance()
    /** The current config; a new start (a config refresh) replaces it. */
    @Volatile
    var configState = ConfigState()
    val placementsHandler = PlacementsHandler()
    val clock = Utils.a_2()
    val fetchResultFactory = FetchResult.a_2(clock)
    val userSessionTracker = UserSessionTracker()
    val globalAutoRequestEnabled = AtomicBoolean(true)

    val mediationConfig: MediationConfig get() = configState.loadedFuture.getNow(MediationConfig.EMPTY)
    val analyticsReporter: AdEventReporter get() = reporterProvider()

    val autoRequestController by lazy {
        AutoRequestController(globalAutoRequestEnabled, executor, contextReference) { placementsHandler.getPlacement(it) }
    }
    private val context get() = contextReference.applicationContext
    val impressionsStore: ImpressionsStore get() = impressionsStoreProvider()
    val screenInfo by lazy { ScreenInfo(context) }
    val privacyStore by lazy { PrivacyStore(context) }
    val trackingIDsUtils by lazy { com.fyber.fairbid.internal.c_2(context) }
    val fetchTimers by lazy { FetchTimers(clock) }
    internal val expirableCache by lazy { ExpirableCache(executor, clock) }
    val idUtils: IdUtils by lazy {
        AdvertisingIdLoader(
            contextReference, contextReference, OfferWallStartOptions(appId, false, false),
            FairBidStateHolder(FairBidState()), AdvertisingIdFetcher(context)
        )
    }

    @Volatile
    var appId: String = ""

    /** Asks the config server (fairbid.config.url) for the app's config and starts the adapters it names. */
    fun start(appId: String) {
        this.appId = appId
        if (configState.loadedFuture.isDone) configState = ConfigState()
        val state = configState
        // its own thread: requests waiting for the config hold the executor's threads meanwhile
        Thread({
            val config = try {
                val url = URL((System.getProperty("fairbid.config.url") ?: "") + "?app_id=" + appId)
                val connection = url.openConnection() as HttpURLConnection
                connection.inputStream.bufferedReader().use { MediationConfig(JSONObject(it.readText())) }
                    .also { postMediateHandler.handlePostMediate(responseHeaders(connection)) }
            } catch (e: Exception) {
                Logger.error("MediationManager - config request failed", e)
                MediationConfig.EMPTY
            }
            addAdapters()
            placementsHandler.setPlacements(config.placements)
            val names = config.placements.flatMap { it.getDefaultAdUnit().networks }.map { it.name }.toSet() +
                Network.FYBERMARKETPLACE.canonicalName
            names.forEach { name -> adapterPool.a(name, false)?.start() }
            com.fyber.fairbid.internal.TestSuiteServices.start(context, adapterPool, names)
            state.loadedFuture.set(config)
        }, "FairBid-config").apply { isDaemon = true }.start()
    }

    /** The config response's debug headers (debug logging, the test suite after a delay) go to the SDK's own handler. */
    private val postMediateHandler by lazy {
        ads.mediation.PostMediateHandler(ads.mediation.MainThreadExecutorService.getInstance(), com.fyber.fairbid.internal.e_2.a.g(),
            contextReference, ads.mediation.TestSuiteLauncher(ads.mediation.SdkVersionInfo(appId)))
    }

    /** The response's headers by name, in any case (the status line's null key left out). */
    private fun responseHeaders(connection: HttpURLConnection): Map<String, List<String>> =
        java.util.TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
            connection.headerFields.forEach { (name, values) -> if (name != null) put(name, values) }
        }

    /** The bundled adapters (AdapterScanner; a class swapped in NetworkAdapter.i is replaced) and the stand-in test network. */
    private fun addAdapters() = synchronized(adapterPool) {
        if (adapterPool.a(TestNetworkAdapter.NAME) != null) return@synchronized
        AdapterScanner.a().forEach { type ->
            val adapter = NetworkAdapter.i[type] ?: type.getConstructor(Context::class.java, ActivityProvider::class.java)
                .newInstance(context, contextReference) as NetworkAdapter
            adapterPool.add(adapter)
        }
        adapterPool.add(TestNetworkAdapter(context, contextReference))
    }

    /** Requests the placement of [request]; the result is its fill or the SDK's own failure. */
    fun load(request: MediationRequest, autoRetry: AutoRetryPolicy?): SettableFuture<PlacementRequestResult> {
        val future = SettableFuture.create<AuctionType>()
        val action = MediationRequestAction(request, this, request.adType, request.placementId, future,
            autoRetry ?: { _, retry -> runMediationRequest(retry, null); Unit })
        executor.execute { action() }
        return future
    }

    fun runMediationRequest(request: MediationRequest, autoRetry: AutoRetryPolicy?): SettableFuture<PlacementRequestResult> =
        load(request, autoRetry)

    /** Requests the placement again on its own (an automatic request). */
    fun autoRequest(request: MediationRequest): SettableFuture<PlacementRequestResult> {
        val retry = MediationRequest(request)
        retry.setAutoRequest()
        return load(retry, null)
    }

    /** Fills dropped from the placements handler (shown or expired): they are no longer offered. */
    fun handleInvalidatedFills(fills: Collection<Any>, adType: Constants.AdType) {
        fills.filterIsInstance<PlacementRequestResult>().forEach {
            Logger.debug("MediationManager - dropped the $adType fill of placement ${it.placementId}")
        }
    }

    /** The request once the config is there (requests made while starting wait for it). */
    fun a(request: MediationRequest, state: ConfigState): MediationRequest {
        runCatching { state.loadedFuture.get(30, TimeUnit.SECONDS) }
        return request
    }

    /** Runs one placement request through the waterfall, the auction and the fallbacks. */
    fun a(handler: PlacementsHandler, placementId: Int, adType: Constants.AdType, request: MediationRequest): SettableFuture<PlacementRequestResult> {
        val result = SettableFuture.create<PlacementRequestResult>()
        val placement = handler.getPlacement(placementId)
        if (placement.adType != adType) {
            result.setException(IllegalArgumentException("No $adType placement $placementId in the config"))
            return result
        }
        if (EventBus.hasReceivers(20)) {
            val bus = EventBus.eventBusMainThread
            val message = bus.obtainMessage(20)
            message.obj = placementId
            bus.sendMessage(message)
        }
        val adUnit = placement.getDefaultAdUnit()
        val reporter = analyticsReporter
        val config = mediationConfig
        val exchangeFallback = ExchangeFallback(
            placement, adUnit, config, request, clock, reporter, adapterPool, executor, idUtils, trackingIDsUtils,
            privacyStore, screenInfo, userSessionTracker, fetchResultFactory, expirableCache
        )
        if (placement.canFallbackToExchange()) exchangeFallback.fetchFallbackAuction()
        val factory = PlacementRequestFactory(
            placement, adUnit, config, request, clock, reporter, adapterPool, impressionsStore, executor, fetchTimers,
            idUtils, trackingIDsUtils, privacyStore, screenInfo, userSessionTracker, fetchResultFactory, exchangeFallback
        )
        result.addListener(CallbackRelay(factory, 10) as SettableFuture.Listener<PlacementRequestResult>, executor)
        val grouped = adUnit.networks.groupBy {
            when (it.d) {
                2 -> IntegrationType.PROGRAMMATIC
                4 -> IntegrationType.NON_TRADITIONAL
                else -> IntegrationType.TRADITIONAL
            }
        }
        val builder = WaterfallFetcher.Builder(
            placement, adapterPool, impressionsStore, screenInfo, grouped[IntegrationType.TRADITIONAL].orEmpty(),
            reporter, fetchResultFactory
        )
        builder.mediationRequest = request
        val waterfall = WaterfallFetcher(builder)
        val nonTraditional = MediationFetchState(
            request, placement, grouped[IntegrationType.NON_TRADITIONAL], adapterPool, impressionsStore, screenInfo,
            fetchResultFactory, reporter, clock, executor
        )
        val placementResult = SettableFuture.create<Any?>()
        waterfall.resultFuture.addListener(
            PlacementResultCallback(factory, nonTraditional, clock.currentTimeMillis(), grouped, placementResult), executor
        )
        placementResult.addListener({ value, error ->
            if (value is PlacementRequestResult) {
                handler.storeAuditResult(adType, placementId, value)
                result.set(value)
            } else {
                result.setException(error ?: IllegalStateException("No result"))
            }
        }, executor)
        val timeout = adUnit.format["waterfall_timeout", 10].toLong()
        executor.schedule(DelayedTask(waterfall, timeout, 0), timeout, TimeUnit.SECONDS)
        if (waterfall.entryIterator.hasNext()) waterfall.checkEntry(waterfall.entryIterator.next(), false) else waterfall.finish()
        return result
    }

    companion object {
        /** Retry delays (seconds) of the ad type's automatic requests. */
        @JvmStatic
        fun a(manager: MediationManager, adType: Constants.AdType): LongArray = longArrayOf(10, 20, 40, 80, 160, 300)

        @JvmStatic
        fun b(manager: MediationManager): AdEventReporter = manager.analyticsReporter

        @JvmStatic
        fun c(manager: MediationManager): AutoRequestController = manager.autoRequestController

        @JvmStatic
        fun d(manager: MediationManager): ScheduledThreadPoolExecutor = manager.executor

        @JvmStatic
        fun f(manager: MediationManager): ConfigState = manager.configState

        @JvmStatic
        fun g(manager: MediationManager): PlacementsHandler = manager.placementsHandler

        @JvmStatic
        fun h(manager: MediationManager): UserSessionTracker = manager.userSessionTracker

        @JvmStatic
        fun getActivityProvider(manager: MediationManager): ActivityProvider = manager.contextReference

        /** Turns automatic requesting on or off for all placements. */
        @JvmStatic
        fun a(manager: MediationManager, enabled: Boolean) = manager.globalAutoRequestEnabled.set(enabled)

        /** A pending request's load completed (merged m_2 kind 3); the stand-in keeps nothing of it. */
        @JvmStatic
        fun a(manager: MediationManager?, pending: requests.PendingRequest?, result: PlacementRequestResult?, error: Throwable?) {}
    }
}
