/*
 * Routes banner lifecycle events from the ad lifecycle stream onto the main-thread executor and
 * attaches per-display listeners for each banner that is shown. Events for other ad types are
 * dropped. A show event either goes to a runnable (silent shows) or gets display, completion and
 * first-click listeners attached to its ad display, with this object passed along to each. Error
 * and banner-loaded events are forwarded to runnables on the same executor. notifyBannerError
 * retries the request and then reports the failure to the listener holder.
 */
package ads.mediation

import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.velvovik.adapters.adcolony.c_2
import tasks.ErrorRunnable
import dispatch.FirstClickListener
import app.runner.AdEventRunnable

/**
 * Listens to banner events in the ad lifecycle stream and notifies the banner listeners
 */
class BannerShowEventListener(
    val autoRequestController: AutoRequestController,
    val executor: MainThreadExecutorService,
    listenerHandler: BannerListenerHolder
) : EventStream.EventListener<AdLifecycleEventStream.AdLifecycleEvent> {

    /**
     * Both fields hold the same holder passed to the constructor, so the primary and secondary
     * listeners read in notifyBannerError come from one object.
     */
    val primaryListenerHolder: BannerListenerHolder = listenerHandler
    val secondaryListenerHolder: BannerListenerHolder = listenerHandler

    override fun onEvent(event: AdLifecycleEventStream.AdLifecycleEvent) {
        if (event.adType != Constants.AdType.BANNER) {
            return
        }

        when (event.eventType()) {
            // show event
            1 -> {
                val showEvent = event as AdLifecycleEventStream.AdShowEvent

                // For a silent show only the runnable is queued; no display, completion or click
                // listeners are attached.
                if (showEvent.isSilent) {
                    executor.execute(AdEventRunnable(this, event, showEvent, 7))
                    return
                }

                // When the show event has no ad display, nothing is attached.
                showEvent.adDisplay?.let { display ->
                    val mediationRequest = showEvent.mediationRequest
                    val placementId = showEvent.placementId
                    val isRefresh = mediationRequest.isRefresh
                    val placementShow = showEvent.placementShow

                    // Refreshes skip the display listener. For a first show, placementShow must be
                    // non-null or the !! below throws NullPointerException.
                    if (!isRefresh) {
                        display.displayEventStream.addListener(
                            BannerDisplayListener(
                                mediationRequest,
                                this,
                                placementId,
                                placementShow!!,
                                showEvent
                            ),
                            executor
                        )
                    }

                    // Attached for both first shows and refreshes, with isRefresh passed along.
                    display.adDisplayedListener.addListener(
                        BannerCompletionListener(
                            mediationRequest,
                            this,
                            isRefresh,
                            placementId,
                            showEvent
                        ),
                        executor
                    )

                    // Only the first click is observed, through the click stream's first-event
                    // future.
                    display.clickEventStream.firstEventFuture.addListener(
                        FirstClickListener(
                            placementId,
                            mediationRequest,
                            this,
                            1
                        ),
                        executor
                    )
                }
            }
            2 -> {
                executor.execute(ErrorRunnable(12, this, event))
            }
            // banner loaded event
            3 -> {
                val bannerLoadedEvent = event as AdLifecycleEventStream.BannerLoadedEvent
                val userSessionTracker = e_2.b.E.value
                // impressionData is null when the loaded event carries no show event; the third
                // argument is true only for non-silent shows.
                val impressionData = bannerLoadedEvent.showEvent?.let {
                    FullscreenAdBase.impressionData(
                        it,
                        userSessionTracker,
                        !it.isSilent
                    )
                }
                executor.execute(c_2(this, event, impressionData, 4))
            }
        }
    }

    fun notifyBannerError(requestId: Int, displayResult: DisplayResult) {
        // The retry is requested before any listener hears of the error.
        autoRequestController.retryRequest(requestId, Constants.AdType.BANNER)

        // Each listener is told only if get() returns non-null, and each gets its own BannerError
        // built from the same message and fetch failure.
        primaryListenerHolder.primaryListener.get()?.onError(
            requestId.toString(),
            BannerError(displayResult.errorMessage, displayResult.fetchFailure)
        )

        secondaryListenerHolder.secondaryListener.get()?.onError(
            requestId.toString(),
            BannerError(displayResult.errorMessage, displayResult.fetchFailure)
        )
    }
}
