// Stand-in for the FairBid SDK's ad transparency wiring: each shown full-screen ad gets a screenshot (ShowAdRunnable) and its metadata report (AdTransparencyReporter).
package com.fyber.fairbid.internal

import ads.mediation.AdEventReporter
import ads.mediation.AdLifecycleEventStream
import ads.mediation.AdScreenshotReporter
import ads.mediation.AdTransparencyReporter
import ads.mediation.ImageFormat
import ads.mediation.ShowAdRunnable
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.mediation.adapter.AdapterPool
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AdTransparencyServices {
    /** How long after the show the screenshot is taken, ms. */
    const val SCREENSHOT_DELAY_MS = 1000L
    /** The screenshot's shorter side, px, and its JPEG quality (as the screenshot tasks hand them on). */
    const val SCREENSHOT_SIZE = 360
    const val SCREENSHOT_QUALITY = 80

    /**
     * Follows [stream]: for each shown (not suppressed) interstitial or rewarded ad whose network reports ad transparency,
     * the foreground activity is captured after [SCREENSHOT_DELAY_MS] and the ad's metadata is awaited and reported.
     */
    @JvmStatic
    fun start(
        stream: AdLifecycleEventStream,
        reporter: AdEventReporter,
        adapterPool: AdapterPool,
        activityProvider: ActivityProvider,
        executor: ScheduledThreadPoolExecutor
    ) {
        val screenshots = AdScreenshotReporter(reporter, executor, Utils.a_2())
        val metadata = AdTransparencyReporter(reporter, adapterPool)
        stream.eventStream.addListener(EventStream.EventListener { event ->
            if (event !is AdLifecycleEventStream.AdShowEvent || event.eventType != 1 || event.suppressed) return@EventListener
            val show = event.placementShow ?: return@EventListener
            val adType = show.placementResult.adType
            val model = show.winnerNetworkModel
            val adapter = model?.let { synchronized(adapterPool) { adapterPool.a(it.name, true) } }
            if (adapter != null && adType != Constants.AdType.BANNER && adapter.isAdTransparencyEnabledFor(adType)) {
                executor.schedule(
                    ShowAdRunnable(activityProvider, screenshots, adapter, adType, ImageFormat.JPEG, SCREENSHOT_QUALITY, SCREENSHOT_SIZE, show),
                    SCREENSHOT_DELAY_MS, TimeUnit.MILLISECONDS
                )
            }
            metadata.onEvent(event)
        }, executor)
    }
}
