/*
 * Attaches the listeners that follow an ad once the adapter has shown it. For banners it first
 * chains a timeout and a result listener onto the first display event. Then, for every ad type, it
 * posts an AdShowEvent to the lifecycle stream and adds two listeners: a fill listener on a future
 * that combines the displayed and activity-started futures, and an impression store listener on
 * the displayed future alone. Every listener runs on the manager's executor service.
 */
package ads.mediation

import callbacks.DisplayTaskRunnable
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest
import java.util.concurrent.TimeUnit

/**
 * Runs when an ad is shown: tracks its display events and attaches the completion listeners.
 */
class DisplayShowCallback(
    private val adType: Constants.AdType,
    private val manager: DisplayManager,
    private val showParams: PlacementShow,
    private val request: MediationRequest,
    private val placementIndex: Int,
    private val resultListener: ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?,
    private val resultSink: ShowResultSink
) : (AdDisplay, NetworkResult) -> Unit {

    override fun invoke(display: AdDisplay, result: NetworkResult) {
        if (adType == Constants.AdType.BANNER) {
            // Banners get 5 seconds to report their first display event
            val firstEventFuture = display.displayEventStream.firstEventFuture
            val timeoutFuture = SettableFuture.create<DisplayResult>()
            // The b_2 listener on the first event future also receives timeoutFuture, which is the
            // same future handed to a_2.a below with the 5-second limit.
            firstEventFuture.addListener(
                com.fyber.fairbid.common.concurrency.b_2(firstEventFuture, timeoutFuture),
                manager.executorService
            )
            com.fyber.fairbid.common.concurrency.a_2.a(timeoutFuture, manager.executorService, 5L, TimeUnit.SECONDS)
                .addListener(DisplayTaskRunnable(display, 1), manager.executorService)

            // resultListener may be null; it is passed to the l_2 listener unchanged, together
            // with showParams and the display.
            display.displayEventStream.firstEventFuture
                .addListener(
                    com.applovin.impl.mediation.debugger.ui.a.l_2(resultListener, showParams, display, 4) as SettableFuture.Listener<DisplayResult>,
                    manager.executorService
                )
        }

        manager.adLifecycleEventStream.eventStream.sendEvent(AdLifecycleEventStream.AdShowEvent(showParams, display))

        val placementsHandler = manager.placementsHandler
        // Combined future over the displayed and activity-started futures
        val impressionFuture = com.fyber.fairbid.common.concurrency.a_2.a(
            manager.executorService,
            display.adDisplayedListener,
            display.activityStarted
        )
        impressionFuture.addListener(
            FillCompletionListener(placementsHandler, adType, manager, request, display, placementIndex),
            manager.executorService
        )
        // Only adDisplayedListener gates this listener, so unlike the fill listener it does not
        // wait for activityStarted.
        display.adDisplayedListener.addListener(
            ImpressionStoreListener2(result, manager, placementIndex, request, adType, resultSink),
            manager.executorService
        )
    }
}
