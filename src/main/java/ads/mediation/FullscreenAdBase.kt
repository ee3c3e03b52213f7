/*
 * Subscribes to the lifecycle stream and, for shows of its own ad type, hooks listeners onto the
 * ad's display futures and streams. Each hook runs on the background executor and builds any
 * impression data there. It then posts the matching notify call to the main-thread executor, so
 * subclasses only implement the notify methods. A show without a display is reported at once as a
 * failure with unavailable impression data. The companion builds impression data from the show's
 * winner, both for this class and for the banner relay.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.session.UserSessionTracker
import java.util.concurrent.ScheduledExecutorService

/** The full-screen relays' name for the main-thread executor. */
typealias UiThreadExecutor = MainThreadExecutorService

/** The rewarded relay's name for the close-time tracker. */
typealias BannerRefreshManager = FetchTimers

/**
 * Turns the show events of one full-screen ad type on the lifecycle stream into the public
 * listener calls: show (with its impression data), show failure, click and hide, each on the
 * main thread; the subclasses relay them to their listeners.
 */
abstract class FullscreenAdBase(
    val adType: Constants.AdType,
    val autoRequestController: AutoRequestController,
    val executor: ScheduledExecutorService,
    val uiThreadExecutor: MainThreadExecutorService,
    val showTimeTracker: FetchTimers,
    val userSessionTracker: UserSessionTracker
) : EventStream.EventListener<AdLifecycleEventStream.AdLifecycleEvent> {

    abstract fun notifyAvailability(placementId: Int, available: Boolean)

    abstract fun notifyShowFailure(placementId: Int, impressionData: ImpressionData)

    abstract fun notifyShow(placementId: Int, impressionData: ImpressionData?)

    abstract fun notifyClick(placementId: Int)

    abstract fun notifyHide(placementId: Int)

    abstract fun notifyRequestStart(placementId: Int)

    /** Show events of this ad type; test-suite shows are not relayed. */
    override fun onEvent(event: AdLifecycleEventStream.AdLifecycleEvent) {
        // Other ad types, non-show events and silent shows are dropped before anything is posted.
        if (event.adType != adType || event !is AdLifecycleEventStream.AdShowEvent || event.isSilent) return
        if (event.adDisplay == null) {
            // A show that never reached a network (nothing fetched, no fill).
            val data = UnavailableImpressionData(adType.placementType, 0, null, "0")
            uiThreadExecutor.execute { notifyShowFailure(event.placementId, data) }
        } else {
            onAdShowLifecycle(event)
        }
    }

    /** Wires the shown ad's display to the listener calls. */
    open fun onAdShowLifecycle(adShowLifecycleEvent: AdLifecycleEventStream.AdShowEvent) {
        val display = adShowLifecycleEvent.adDisplay ?: return
        val placementId = adShowLifecycleEvent.placementId
        // A true result means the ad was shown; null or false posts nothing.
        display.adDisplayedListener.addListener({ shown, _ ->
            if (shown == true) {
                val data = createImpressionData(adShowLifecycleEvent, userSessionTracker, false)
                uiThreadExecutor.execute { notifyShow(placementId, data) }
            }
        }, executor)
        // Only the first display result is observed, so a later result on the same stream never
        // triggers a second failure call.
        display.displayEventStream.firstEventFuture.addListener({ result: DisplayResult?, _ ->
            if (result != null && !result.isSuccess) {
                val data = UnavailableImpressionData(adType.placementType, 0, null, "0")
                uiThreadExecutor.execute { notifyShowFailure(placementId, data) }
            }
        }, executor)
        // Only the first click is relayed, even if the ad is clicked again.
        display.clickEventStream.firstEventFuture.addListener({ clicked, _ ->
            if (clicked == true) uiThreadExecutor.execute { notifyClick(placementId) }
        }, executor)
        display.closeListener.addListener({ closed, _ ->
            if (closed == true) {
                // The close time is stored on the executor thread before the hide is posted, so
                // code run by the hide callback already sees it.
                showTimeTracker.timers[placementId] = System.currentTimeMillis()
                uiThreadExecutor.execute { notifyHide(placementId) }
            }
        }, executor)
    }

    /** Placements shown and not yet reported (their impression waits for the impressions store). */
    class RequestTracker {
        /**
         * A concurrent key set, so threads can add and remove placement ids without locking.
         */
        val pending: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }

    val requestTracker = RequestTracker()

    companion object {
        /** [createImpressionData] under the banner relay's name. */
        @JvmStatic
        fun impressionData(event: AdLifecycleEventStream.AdShowEvent, userSessionTracker: UserSessionTracker, isBanner: Boolean) =
            createImpressionData(event, userSessionTracker, isBanner)

        /** The impression data of a show: the winner's, or unavailable data when it has none. */
        @JvmStatic
        fun createImpressionData(
            event: AdLifecycleEventStream.AdShowEvent,
            userSessionTracker: UserSessionTracker,
            isBanner: Boolean
        ): ImpressionData {
            val show = event.placementShow
            // No show or no winner gives unavailable data of the event's own placement type rather
            // than null.
            val winner = show?.winner ?: return UnavailableImpressionData(event.adType.placementType, 0, null, "0")
            return ImpressionDataInternal.ImpressionDataFactory.create(winner, winner.pricingValue, userSessionTracker)
        }
    }
}
