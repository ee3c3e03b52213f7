// Stand-in for the FairBid SDK host's wiring of its start report (start event handler, install store, SdkStarter); FairBid.start runs it, and OfferWall.start its own.
package com.fyber.fairbid.internal

import ads.mediation.AdEvent
import ads.mediation.AdIdProvider
import ads.mediation.HttpConfig
import ads.mediation.PausableRunnable2
import ads.mediation.SdkStartFailReporter
import ads.mediation.SdkStarter
import ads.mediation.StartEventResponseHandler
import ads.mediation.TimingSource
import ads.mediation.TrackableItem
import android.content.Context
import com.fyber.fairbid.FairBid

object StartServices {
    /** The host's switch for advertising id use (the start event reports it). */
    @JvmField
    @Volatile
    var advertisingIdDisabled = false

    /** The SDK's init time: the server's init timestamp once the start event is answered. */
    class StartTiming : TimingSource {
        private val startedAt = System.currentTimeMillis()

        @Volatile
        private var timeout = -1L

        override fun getTimeoutMillis(): Long = timeout

        override fun setTimeoutMillis(timeout: Long) {
            this.timeout = timeout
        }

        override fun isExpired(): Boolean = timeout == -1L

        override fun getStartTime(): Long = startedAt

        override fun isSoomlaIntegrated(): Boolean =
            try {
                Class.forName("com.soomla.traceback.SoomlaTraceback")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
    }

    @JvmField
    val timing = StartTiming()

    /** Builds the starter on the show side's event sending and sends the start event (a failed one is reported as a start failure). */
    @JvmStatic
    fun reportStart() = starter.start()

    /** The SDK's starter (start event sending). */
    @JvmStatic
    val starter: SdkStarter by lazy {
        starter(object : TrackableItem {
            override fun getMap(): Map<String, *> = mapOf("app_id" to FairBid.getAppId())
        })
    }

    /** A starter whose start event carries [extras] (FairBid's, or the offer wall's own: OfferWall.start). */
    @JvmStatic
    fun starter(extras: TrackableItem): SdkStarter {
        val context = DisplayServices.contextReference.applicationContext
        val queue = DisplayServices.queuingEventSender
        val install = HttpConfig(HttpConfig.Storage(context.getSharedPreferences("fairbid_install", Context.MODE_PRIVATE)))
        val handler = StartEventResponseHandler(timing, queue, install)
        val starter = SdkStarter(
            0, AdEvent.EventFactory(), DisplayServices.executor, queue.sendQueue, handler, extras,
            PausableRunnable2.ExecutorConfig({ DisplayServices.sendPauseSignal }, DisplayServices.executor),
            timing, AdIdProvider { advertisingIdDisabled }
        )
        val failure = SdkStartFailReporter(starter)
        handler.reportStartEventFailure = { code, message -> failure(code, message.orEmpty()) }
        return starter
    }
}
