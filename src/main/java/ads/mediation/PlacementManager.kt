/*
 * Tracks which placements one network adapter serves and drives test suite fetch and show calls
 * for them. Construction loads placements from the configuration, sorts each matching network
 * entry into a standard, dynamic or additional list, and posts those lists and any test mode info
 * to the main-thread event bus. fetch reports an event and then either asks the adapter at once or
 * defers the request until a loaded future completes. show wraps the placement in a test suite
 * request and show options and hands them to the adapter.
 */
package ads.mediation

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.concurrency.ExecutorPool
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.mediation.config.SdkConfiguration
import java.util.ArrayList
import java.util.concurrent.ScheduledThreadPoolExecutor

class PlacementManager(
    val adapter: NetworkAdapter, val fetchHelper: SdkConfiguration
) {
    val utils: Utils.a_2 = e_2.a.e()
    val screenUtils: ScreenInfo = e_2.a.o()

    private var standardPlacements: List<PlacementMetadata> = emptyList()
    private var dynamicPlacements: List<PlacementMetadata> = emptyList()
    /**
     * Stays null only until the init block runs loadPlacements; fetch dereferences it with !! and
     * relies on that.
     */
    private var additionalPlacements: ArrayList<PlacementMetadata>? = null

    private var testModeInfo: Pair<String, Boolean>? = null

    val executor: ScheduledThreadPoolExecutor = ExecutorPool.getInstance()

    val placementsListener = PlacementChangeListener(this)

    /**
     * The init block comes after every property declaration, so executor and placementsListener
     * already exist when loadPlacements runs. Placements are keyed by id, and when an id repeats,
     * associateBy keeps the last one.
     */
    init {
        e_2.a.apply {
            loadPlacements(
                n().placements.associateBy { it.id }
            )
        }

        sendTestModeUpdate()
    }

    fun fetch(
        placementData: PlacementMetadata,
        internalBannerOptions: InternalBannerOptions?
    ): SettableFuture<FetchResult> {
        // Banner fetches and other fetches create events with different ids; the payload pairs the
        // adapter's canonical name with the instance id.
        with(e_2.b) {
            val reporter = a()
            val event = reporter.eventFactory.create(
                when (placementData.type) {
                    Constants.AdType.BANNER -> 87
                    else -> 86
                }
            )
            event.payload = androidx.compose.ui.platform.l3_2(
                adapter.canonicalName,
                placementData.instanceId
            )
            EventSending.dispatch(reporter.eventSender, event, event, false)
        }

        // Standard and additional entries fetch right away through the adapter, and the adapter's
        // own future is returned. Any other entry, such as a dynamic one or one in no list, takes
        // the deferred path below.
        if (placementData in standardPlacements || placementData in additionalPlacements!!) {
            val options = FetchOptions
                .a_2(
                    adapter.canonicalName,
                    placementData.type,
                    screenUtils
                )
            options.e = placementData.instanceId
            options.i = internalBannerOptions
            val fetchRequest = adapter.fetch(FetchOptions(options, null))
            return fetchRequest.future
        }

        // The caller gets this future at once. It is handed to the g0_2 listener together with
        // this manager, the placement data and the banner options, and nothing else in this method
        // completes it.
        val future = SettableFuture.create<FetchResult>()

        with(e_2.b) {
            // Deferred until the loaded future completes
            k().loadedFuture.addListener(
                com.applovin.exoplayer2.h.g0_2(
                    this@PlacementManager,
                    placementData,
                    internalBannerOptions,
                    future,
                    2
                ),
                executor
            )
        }

        return future

    }

    /**
     * Throws NullPointerException when placementData has no placement or no adUnit, because of the
     * !! operators below.
     */
    fun show(placementData: PlacementMetadata): AdDisplay {
        val adType = placementData.type
        val adUnit = placementData.adUnit
        val instanceId = placementData.instanceId
        val request = MediationRequest(
            adType,
            placementData.placement!!.id
        )

        request.setTestSuiteRequest()

        // Load start and end both take the current time, so the recorded load window is about
        // zero.
        val showWaterfallAdInfo = WaterfallAdInfo(
            placement = placementData.placement!!,
            adUnit = adUnit!!,
            mediationRequest = request,
            loadStartMillis = System.currentTimeMillis(),
            loadEndMillis = System.currentTimeMillis()
        )

        val options = PlacementShow(
            showWaterfallAdInfo,
            System.currentTimeMillis(),
            utils,
            e_2.b.f(),
            null
        )

        // Only non-banners report here, and they use the same event id that fetch uses for
        // banners.
        with(e_2.b) {
            if (adType != Constants.AdType.BANNER) {
                val reporter = a()
                val event = reporter.eventFactory.create(87)
                event.payload = androidx.compose.ui.platform.l3_2(
                    adapter.canonicalName,
                    placementData.instanceId
                )
                EventSending.dispatch(reporter.eventSender, event, event, false)

            }
        }

        return adapter.show(adType, instanceId, options)
    }

    /**
     * Does nothing unless the adapter reports test mode support and is already initialized. In
     * that case it caches testModeInfo and posts it as message 8 on the main-thread bus.
     */
    fun sendTestModeUpdate() {
        adapter.let {
            if (it.hasTestMode() && it.isInitialized) {
                testModeInfo = it.testModeInfo

                EventBus.eventBusMainThread.let { eventBus ->
                    // send test mode update
                    eventBus.sendMessage(
                        eventBus
                            .obtainMessage(8)
                            .apply {
                                obj = it.testModeInfo
                            })
                }
            }
        }
    }

    /**
     * Rebuilds the three lists from the map and replaces each one whole. Only networks whose name
     * equals the adapter's canonical name and whose type is not UNKNOWN count. Each match becomes
     * one PlacementMetadata, so a placement with two ad units that each list this adapter yields
     * two entries.
     */
    fun loadPlacements(map: Map<Int, Placement>) {
        val tempStandardPlacements = arrayListOf<PlacementMetadata>()
        val tempDynamicPlacements = arrayListOf<PlacementMetadata>()
        val tempAdditionalPlacements = arrayListOf<PlacementMetadata>()

        adapter.let {
            map.values.forEach { placement ->
                placement.adUnits.forEach { adUnit ->
                    adUnit.networks
                        .filter { n ->
                            n.name == adapter.canonicalName &&
                                    n.c != Constants.AdType.UNKNOWN
                        }.forEach { networkModel ->
                            PlacementMetadata(
                                networkModel.name,
                                networkModel.instanceId,
                                networkModel.c,
                                placement,
                                adUnit,
                                networkModel.b,
                                networkModel.h
                            ).apply {
                                // The order of checks decides overlaps: an entry whose b() is true
                                // goes to the dynamic list even if its d is also 4.
                                when {
                                    networkModel.b() -> {
                                        tempDynamicPlacements.add(this)
                                    }
                                    networkModel.d == 4 -> {
                                        tempAdditionalPlacements.add(this)
                                    }
                                    else -> {
                                        tempStandardPlacements.add(this)
                                    }
                                }
                            }
                        }
                }
            }

            standardPlacements = tempStandardPlacements
            dynamicPlacements = tempDynamicPlacements
            additionalPlacements = tempAdditionalPlacements

            // Messages 33, 34 and 35 each carry the marketing name with a copy of one list, so a
            // later rebuild does not change what listeners already received.
            EventBus.eventBusMainThread.apply {
                sendMessage(obtainMessage(33).apply {
                    obj = Pair(adapter.marketingName, standardPlacements.toList())
                })

                sendMessage(obtainMessage(34).apply {
                    obj = Pair(adapter.marketingName, dynamicPlacements.toList())
                })

                sendMessage(obtainMessage(35).apply {
                    obj = Pair(
                        adapter.marketingName,
                        additionalPlacements?.toList()
                    )
                })
            }
        }
    }

    /**
     * Prefixes log lines with the ad type and placement name. For a banner on a placement named
     * Home, "loaded" becomes "BANNER - Home - loaded"; a missing placement prints null.
     */
    class LogFormatter(private val placementData: PlacementMetadata) :
        (String) -> String {
        override fun invoke(message: String): String {
            return "${placementData.type} - ${placementData.placement?.name} - $message"
        }
    }
}
