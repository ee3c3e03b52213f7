// Stand-in for the FairBid SDK host's wiring of its show-side services (analytics reporter, event sending, lifecycle stream, trackers); e_2 hands them out.
package com.fyber.fairbid.internal

import ads.mediation.AdEvent
import ads.mediation.AdEventReporter
import ads.mediation.AdEventTracker
import ads.mediation.AdLifecycleEventStream
import ads.mediation.BannerControllerImpl
import ads.mediation.BannerListenerHolder
import ads.mediation.BannerShowEventListener
import ads.mediation.DisplayManager
import ads.mediation.InterstitialEventRelay
import ads.mediation.MainThreadExecutorService
import ads.mediation.RewardedAdapter
import ads.mediation.ClockSource
import ads.mediation.FullscreenCloseTracker
import ads.mediation.ImpressionsStore
import ads.mediation.PausableRunnable2
import ads.mediation.QueuingEventSender
import ads.mediation.ResponseHandler
import ads.mediation.ScreenInfo
import com.fyber.fairbid.common.concurrency.PauseSignal
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.http.requests.JsonPostBodyProvider
import com.fyber.fairbid.mediation.config.c_2
import org.json.JSONObject
import util.LazyAutoRequestController
import java.util.concurrent.ScheduledThreadPoolExecutor

object DisplayServices {
    /** The app's context and foreground activity; FairBid.start hands it the starting activity. */
    @JvmField
    val contextReference = ContextReference()

    /** Runs event sending, tracking and the show callbacks. */
    @JvmField
    val executor = ScheduledThreadPoolExecutor(2)

    /** Sending waits while this is paused (never paused here). */
    @JvmField
    val sendPauseSignal = PauseSignal("event-sending")

    /** Posts one event as JSON to the events endpoint; the handler hears the answer. */
    class HttpEventSender(private val executor: ScheduledThreadPoolExecutor) : sender.EventSender {
        override fun send(event: AdEvent, handler: ResponseHandler) {
            HttpClient.createHttpConnectionBuilder(ServerSettings.eventsUrl())
                .withPostBodyProvider(JsonPostBodyProvider(toJson(event)))
                .withHeaders(mapOf("X-FairBid-EventId" to event.details.id.toString()))
                .withResponseHandler(handler)
                .build()
                .trigger(executor)
        }
    }

    @JvmStatic
    fun toJson(event: AdEvent): JSONObject = JSONObject().apply {
        put("event_id", event.details.id)
        put("timestamp", event.timestamp ?: System.currentTimeMillis())
        event.request?.let { put("placement_id", it.placementId); put("request_type", it.requestType?.toString()) }
        event.network?.let { put("network", it.name); put("instance_id", it.instanceId) }
        event.headers?.let { put("ad_network", it.adNetwork) }
        put("data", JSONObject(event.data.mapValues { (_, v) -> v?.let { if (it is Number || it is Boolean || it is String) it else it.toString() } ?: JSONObject.NULL }))
    }

    internal val queuingEventSender: QueuingEventSender by lazy {
        QueuingEventSender(HttpEventSender(executor), executor, PausableRunnable2.ExecutorConfig({ sendPauseSignal }, executor))
    }

    /** The reporter's sender: every event goes through the queuing sender ([ignoreQueue] sends it at once). */
    val eventSender: ads.mediation.EventSender by lazy {
        object : ads.mediation.EventSender {
            override fun dispatchAd(from: AdEvent, to: AdEvent, shouldSend: Boolean) = queuingEventSender.sendEvent(to, shouldSend)
        }
    }

    val adLifecycleEventStream: AdLifecycleEventStream by lazy { AdLifecycleEventStream() }

    val analyticsReporter: AdEventReporter by lazy {
        val context = contextReference.applicationContext
        AdEventReporter(
            AdEvent.EventFactory(), ClockSource.ClockFactory(), executor, Utils.a_2(), ScreenInfo(context), eventSender,
            c_2(context), FullscreenCloseTracker(), LazyAutoRequestController { e_2.a.autoRequestController() },
            ads.mediation.HeaderSource { emptyMap<String, Any>() }
        )
    }

    /** Tracks every show on the lifecycle stream (impression, click, close and reward reports). */
    val adEventTracker: AdEventTracker by lazy {
        AdEventTracker(executor, analyticsReporter, Utils.a_2()).also {
            @Suppress("UNCHECKED_CAST")
            adLifecycleEventStream.eventStream.addListener(it as EventStream.EventListener<AdLifecycleEventStream.AdLifecycleEvent>, executor)
        }
    }

    val impressionsStore: ImpressionsStore by lazy { ImpressionsStore(contextReference.applicationContext) }

    /** The public listeners (Interstitial / Rewarded / Banner set them). */
    @JvmField
    val listenerHolder = BannerListenerHolder()

    /** Banners of the public Banner calls, with the banner listener relay on the lifecycle stream. */
    val bannerController: BannerControllerImpl by lazy {
        val manager = e_2.a.mediationManager()
        adLifecycleEventStream.eventStream.addListener(
            BannerShowEventListener(manager.autoRequestController, MainThreadExecutorService.getInstance(), listenerHolder), executor
        )
        BannerControllerImpl(
            adLifecycleEventStream, analyticsReporter, executor, MainThreadExecutorService.getInstance(),
            ScreenInfo(contextReference.applicationContext), displayManager, contextReference
        )
    }

    /**
     * Shows placements (built at the first show, once the mediation manager has its config), with
     * the trackers and the full-screen listener relays on the lifecycle stream.
     */
    val displayManager: DisplayManager by lazy {
        val manager = e_2.a.mediationManager()
        adEventTracker
        AdTransparencyServices.start(adLifecycleEventStream, analyticsReporter, e_2.a.adapterPool, contextReference, e_2.a.g())
        val uiThread = MainThreadExecutorService.getInstance()
        listOf(
            InterstitialEventRelay(manager.autoRequestController, executor, uiThread, manager.fetchTimers, manager.userSessionTracker, listenerHolder),
            RewardedAdapter(manager.autoRequestController, executor, uiThread, manager.fetchTimers, manager.userSessionTracker, listenerHolder)
        ).forEach { adLifecycleEventStream.eventStream.addListener(it, executor) }
        DisplayManager(
            executor, adLifecycleEventStream, Utils.a_2(), analyticsReporter, manager.autoRequestController, manager.mediationConfig,
            impressionsStore, manager.placementsHandler, manager.expirableCache, manager, c_2()
        )
    }
}
