/*
 * Runs one waterfall of network fetches for a placement. The constructor turns each network model
 * into a FetchEntry holding its pooled adapter, a not-yet-requested result and a listener, then
 * opens an iterator over the entries. Each entry passed to checkEntry, directly or through fetch,
 * is rejected for a missing or failed adapter, capping or an unsupported ad type, or else goes to
 * fetchEntry, which starts the adapter fetch and watches for completion. finish turns every
 * entry's current result into a NetworkResult and completes resultFuture once. Progress steps go
 * to the event bus main-thread handler when it has receivers.
 */
package ads.mediation

import android.os.Handler
import android.os.Message
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.ExecutorPool
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import tasks.LogMessageTask
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class WaterfallFetcher(builder: Builder) {
    /**
     * One entry per network model, in the models' order. finish reports them in this same order.
     */
    @JvmField val entries: MutableList<FetchEntry>
    @JvmField val placement: Placement
    @JvmField val networkModels: List<NetworkModel>
    @JvmField val adapterPool: AdapterPool
    @JvmField val maxFetchCount: Int
    @JvmField val executor: ScheduledThreadPoolExecutor
    @JvmField val mediationRequest: MediationRequest
    @JvmField val adapterFactory: ImpressionsStore
    @JvmField val clock: Utils.a_2
    @JvmField val auditor: AdEventReporter
    @JvmField val resultFactory: FetchResult.a_2
    @JvmField val requestTimeout: ScreenInfo
    /**
     * Completed only by finish(), with one NetworkResult per entry. Later finish() calls see it
     * done and leave it as it is.
     */
    @JvmField val resultFuture: SettableFuture<List<NetworkResult>>
    /**
     * Set by finish() before its isDone check, so it reads true after any finish() call, even a
     * repeated one.
     */
    @JvmField val finished: AtomicBoolean

    /**
     * Assigned at the end of init over the ArrayList of entries. Adding or removing entries after
     * that would make this iterator fail with ConcurrentModificationException on its next use.
     */
    lateinit var entryIterator: Iterator<FetchEntry>

    enum class FetchOutcome {
        FILL, NO_FILL, TIMEOUT
    }

    // The merged step classes read these members under other names.
    val completed: AtomicBoolean get() = finished
    val remaining: Iterator<FetchEntry> get() = entryIterator
    /**
     * Same as checkEntry, under the name the step classes use.
     */
    fun fetch(entry: FetchEntry, forceRefresh: Boolean) = checkEntry(entry, forceRefresh)

    init {
        finished = AtomicBoolean(false)
        entries = ArrayList()
        placement = builder.placement
        networkModels = builder.networkModels
        adapterPool = builder.adapterPool
        maxFetchCount = builder.maxFetchCount
        executor = builder.executor
        mediationRequest = builder.mediationRequest
        adapterFactory = builder.adapterFactory
        clock = builder.clock
        auditor = builder.auditor
        resultFactory = builder.resultFactory
        requestTimeout = builder.requestTimeout

        resultFuture = SettableFuture.create()

        // The same initial NOT_YET_REQUESTED result is passed to every entry. An entry that is
        // never checked or fetched still reports this failure from finish().
        val fetchResult = resultFactory.a(FetchFailure(RequestFailure.NOT_YET_REQUESTED, "Not yet requested"))

        for (networkModel in networkModels) {
            // Pool access is serialized on the pool itself. The adapter can be null, and
            // checkEntry then rejects the entry as not started.
            val adapter: NetworkAdapter? = synchronized(adapterPool) {
                adapterPool.a(networkModel.name, true)
            }
            val fetchEntry: FetchEntry = FetchEntry(
                adapter,
                networkModel,
                fetchResult,
                resultFactory
            )
            fetchEntry.listener = com.applovin.exoplayer2.a.m_2(5, this, fetchEntry)
            entries.add(fetchEntry)
        }

        // Created only after the loop, so the iterator covers every entry built above.
        entryIterator = entries.iterator();
    }

    fun finish() {
        // Set first so the flag is raised even when the results were already delivered.
        finished.set(true)
        if (resultFuture.isDone) {
            return
        }
        val networkResults: MutableList<NetworkResult> = ArrayList(entries.size)
        for (entry in entries) {
            val result: FetchResult = entry.fetchResult
            val networkModel = entry.networkModel
            val adapter = entry.adapter
            val resultBuilder = NetworkResult.Builder(result, networkModel, adapter, mediationRequest.requestId)
            resultBuilder.setCpm(networkModel.i).setPricingValue(networkModel.j)
            // Without an adapter the result carries no demand source.
            if (adapter != null) {
                resultBuilder.setDemandSource(adapter.marketingName)
            }
            networkResults.add(resultBuilder.build())
            // Only entries whose result is a TIMEOUT failure are reported to the auditor here,
            // together with whether their ticket was preloaded.
            if (result.fetchFailure != null && result.fetchFailure.errorType === RequestFailure.TIMEOUT) {
                val now = System.currentTimeMillis()
                val ticket: FetchTicket? = entry.ticket
                // With no ticket the subtracted amount is 0, so the reported value is the current
                // wall-clock time. Otherwise it is the time since the ticket's fetch started, e.g.
                // 10_000 - 3_000 gives 7_000.
                val entryTimeout = now - (ticket?.startTimeMillis ?: 0)
                auditor.reportNetworkCached(
                    mediationRequest,
                    entry.networkModel,
                    entryTimeout,
                    ticket != null && ticket.isPreloaded
                )
            }
        }
        // Delivered once, after every entry has been converted, so listeners never see a partial
        // list.
        resultFuture.set(networkResults)
    }



    /**
     * Reports the request, then starts the adapter fetch. The ticket is stored on the entry before
     * any listener is added, so finish() can read its start time and preload flag.
     */
    fun fetchEntry(
        entry: FetchEntry,
        adapter: NetworkAdapter,
        fetchOptions: FetchOptions,
        forceRefresh: Boolean
    ) {
        val networkModel = entry.networkModel

        auditor.reportNetworkRequested(mediationRequest, networkModel)
        val fetchTicket: FetchTicket = adapter.fetch(fetchOptions)
        entry.ticket = fetchTicket
        // Assumes the adapter returns a SettableFuture; any other future type fails this cast with
        // ClassCastException.
        val future: SettableFuture<FetchResult> = fetchTicket.future as SettableFuture<FetchResult>
        // The result listener runs on the shared executor once the adapter's future completes,
        // carrying this fetcher, the refresh flag, the entry and its ticket.
        future.addListener(
            WaterfallResultListener(this, forceRefresh, entry, fetchTicket),
            executor
        )

        if (!fetchTicket.isPreloaded) {
            // Time out the fetch if it does not complete within the network's timeout
            val timeout = networkModel.a()
            val timeoutFuture: SettableFuture<FetchResult> = SettableFuture.create()
            future.addListener(com.fyber.fairbid.common.concurrency.b_2(future, timeoutFuture), executor)
            val schedule =
                com.fyber.fairbid.common.concurrency.a_2.a(timeoutFuture, executor, timeout.toLong(), TimeUnit.SECONDS)
            schedule.addListener(LogMessageTask(9, this, entry), executor)
        } else if (!future.isDone) {
            val result: FetchResult =
                FetchResult(System.currentTimeMillis(), FetchFailure.TIMEOUT)
            entry.complete(result)
        }
    }

    /**
     * Posts step 1, then checks in a fixed order: adapter started, capping, ad type support. The
     * first failing check completes the entry with a failure, reports it to the auditor, posts its
     * step (7, 6 or 8) and returns. Only an entry passing all three reaches fetchEntry.
     */
    fun checkEntry(entry: FetchEntry, forceRefresh: Boolean) {
        val networkModel = entry.networkModel
        postWaterfallEvent(entry, 1)
        val networkName = networkModel.name
        Logger.debug("Waterfall - checking entry: $networkName")
        val auditor = this.auditor
        val factory = resultFactory
        val request = mediationRequest
        val adapter = entry.adapter
        // An adapter whose start is still pending passes this check. Only a null adapter, or one
        // whose finished start gives false from the a_2 check, is rejected.
        if (adapter == null || adapter.adapterStarted.isDone && !com.fyber.fairbid.common.concurrency.a_2.a(
                adapter.adapterStarted,
                false
            )
        ) {
            Logger.debug("Waterfall - $networkName - Rejected, adapter failed to start")
            val result: FetchResult =
                FetchResult(System.currentTimeMillis(), FetchFailure.ADAPTER_NOT_STARTED)
            entry.complete(result)
            // The skip reason is looked up by network name, and AdResponse.UNKNOWN is used when
            // the lookup gives nothing.
            auditor.reportSkippedNetwork(
                request, networkModel, CollectionUtils.lookup(
                    adapterPool.q, networkName
                ) as AdResponse? ?: AdResponse.UNKNOWN
            )
            postWaterfallEvent(entry, 7)
            return
        }
        val fbImpressionStore = adapterFactory
        // A true result here completes the entry as CAPPED without calling the adapter.
        if (networkModel.a(fbImpressionStore)) {
            Logger.debug("Waterfall - $networkName - Ad fetch not allowed for network: \"$networkName\"")
            val result: FetchResult = FetchResult(System.currentTimeMillis(), FetchFailure.CAPPED)
            entry.complete(result)
            auditor.reportCappingEvent(request, networkModel)
            postWaterfallEvent(entry, 6)
            return
        }
        val optionsBuilder = FetchOptions.builder(
            networkName,
            placement.adType,
            requestTimeout
        )
        optionsBuilder.e = networkModel.instanceId
        optionsBuilder.d = placement
        optionsBuilder.j = request.requestId
        optionsBuilder.k = networkModel.m.get("is_hybrid_setup", false)
        // Only banner placements carry the request's internal banner options into the fetch
        // options.
        if (placement.adType === Constants.AdType.BANNER) {
            optionsBuilder.i = request.internalBannerOptions
        }
        val options: FetchOptions = optionsBuilder.build()
        // The failure message names the adapter's marketing name and the ad type. The audit reason
        // tells the two cases apart: for example, an adapter that lists BANNER among its
        // capabilities but rejects these options is reported as an unsupported banner size, and
        // one without BANNER at all as an unsupported ad type.
        if (!adapter.isFetchSupported(options)) {
            val adTypeToString: String = options.adTypeToString()
            val errorMessage: String = String.format(
                Locale.ENGLISH,
                "The %s adapter does not support %s yet.",
                adapter.marketingName, adTypeToString
            )
            Logger.debug("Waterfall - $networkName does not support $adTypeToString yet.")
            val result: FetchResult =
                factory.a(FetchFailure(RequestFailure.UNSUPPORTED_AD_TYPE, errorMessage))
            entry.complete(result)
            auditor.reportNetworkFailure(
                request,
                networkModel,
                if (adapter.getAllAdTypeCapabilities()
                        .contains(options.adType)
                ) "Unsupported banner size" else "Unsupported ad type"
            )
            postWaterfallEvent(entry, 8)
            return
        }
        // All checks passed, so the fetch actually starts.
        fetchEntry(entry, adapter, options, forceRefresh)
    }

    /**
     * Lists each entry on its own line after a header, or "None" when the waterfall has no
     * entries.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("\nWaterfall Mediation Networks:\n")
        if (entries.isEmpty()) {
            sb.append("\t+-- ").append("None")
        } else {
            for (entry in entries) {
                sb.append(entry).append("\n\t")
            }
        }
        return sb.toString()
    }

    /**
     * Payload of a waterfall step event: the step number, the network name and the instance id.
     */
    class EventInfo(val step: Int, val name: String, val instanceId: String)

    /**
     * mediationRequest has no default and must be assigned before the fetcher is built; otherwise
     * the fetcher's init fails with UninitializedPropertyAccessException.
     */
    class Builder(
        val placement: Placement,
        val adapterPool: AdapterPool,
        val adapterFactory: ImpressionsStore,
        val requestTimeout: ScreenInfo,
        val networkModels: List<NetworkModel>,
        val auditor: AdEventReporter,
        val resultFactory: FetchResult.a_2
    ) {
        val executor: ScheduledThreadPoolExecutor
        lateinit var mediationRequest: MediationRequest
        /**
         * Defaults to 0 and is copied into the fetcher unchanged.
         */
        var maxFetchCount: Int = 0
        var clock = Utils.a_2()

        init {
            // Every builder takes the executor from ExecutorPool.getInstance() rather than from a
            // constructor argument.
            executor = ExecutorPool.getInstance()
        }
    }

    companion object {
        @JvmStatic
        fun markEntry(entry: FetchEntry, step: Int) = postWaterfallEvent(entry, step)

        @JvmStatic
        fun postWaterfallEvent(entry: FetchEntry, step: Int) {
            // Nothing is built or sent unless code 16 has receivers. The event goes out as message
            // 16 on the event bus main-thread handler, so receivers handle it on that thread. The
            // steps this class sends are 1 (checking), 6 (capped), 7 (adapter not started) and 8
            // (unsupported).
            if (EventBus.hasReceivers(16)) {
                val networkModel = entry.networkModel
                val adType: Constants.AdType = networkModel.c
                val networkName: String = networkModel.name
                val eventInfo = EventInfo(step, networkName, networkModel.instanceId)
                val eventBusMainThread: Handler = EventBus.eventBusMainThread
                val message: Message = eventBusMainThread.obtainMessage(16)
                message.obj = eventInfo
                eventBusMainThread.sendMessage(message)
            }
        }
    }
}
