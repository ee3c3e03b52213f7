/*
 * Delivers an ad impression for one placement once a boolean future completes, with a separate
 * path for each of the two target kinds. For a fullscreen target, a true result hands the work to
 * a listener on the impression store. Otherwise the impression data is built at once, an
 * ImpressionRunnable is run on the target's executor, and the placement is removed from the
 * request tracker's pending entries. For a banner target, the impression data is built, any
 * auto-request retry for the placement is stopped, and both listener holders receive onShow.
 */
package ads.mediation

import ads.tasks.ImpressionRunnable
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.sdk.session.UserSessionTracker

/**
 * The private constructor accepts any listener, but the public ones limit the target to the two
 * kinds that onComplete checks for.
 */
class ImpressionStoreListener private constructor(
    val target: EventStream.EventListener<*>,
    val adShowLifecycleEvent: AdShowEvent,
    val placementId: Int
) : SettableFuture.Listener<Boolean> {
    constructor(placementId: Int, adShowLifecycleEvent: AdShowEvent, target: FullscreenAdBase)
            : this(target, adShowLifecycleEvent, placementId)

    constructor(adShowLifecycleEvent: AdShowEvent, target: BannerShowEventListener, placementId: Int)
            : this(target, adShowLifecycleEvent, placementId)

    override fun onComplete(result: Boolean?, error: Throwable?) {
        when (target) {
            is FullscreenAdBase -> {
                // A null result, as when the future fails, is treated as false; the error argument
                // is never read.
                val autoRequested = result == true
                val executor = target.executor

                if (autoRequested) {
                    adShowLifecycleEvent.impressionsStore.addImpressionStoreUpdatedListener(
                        DeferredEventHandler(placementId, adShowLifecycleEvent, target),
                        executor
                    )
                } else {
                    val impressionData = FullscreenAdBase.createImpressionData(
                        adShowLifecycleEvent,
                        target.userSessionTracker,
                        false
                    )
                    executor.execute(ImpressionRunnable(target, placementId, impressionData))
                    target.requestTracker.pending.remove(placementId)
                }
            }
            is BannerShowEventListener -> {
                val impressionData = FullscreenAdBase.createImpressionData(
                    adShowLifecycleEvent,
                    e_2.b.E.value as UserSessionTracker,
                    true
                )
                val retryMechanism = target.autoRequestController.retryMechanisms.remove(placementId)
                if (retryMechanism != null) {
                    // The stopped flag is set before cancel(false), which leaves a retry that is
                    // already running uninterrupted.
                    retryMechanism.stopped = true
                    retryMechanism.scheduledFuture?.cancel(false)
                    Logger.debug("AutoRequestController - Stopping retry mechanism for $placementId")
                }
                target.primaryListenerHolder.listener.get()
                    ?.onShow(placementId.toString(), impressionData)
                target.secondaryListenerHolder.listener.get()
                    ?.onShow(placementId.toString(), impressionData)
            }
        }
    }
}
