/*
 * Specializes the full-screen ad base for the rewarded ad type by forwarding every lifecycle
 * notification to two listener slots. The handler supplies rewardedListener and
 * secondaryRewardedListener, and each is read through get() at notify time, so a slot that returns
 * null is skipped. Request ids are passed as decimal strings. Show lifecycle events also attach a
 * reward listener to the ad display.
 */
package ads.mediation

import ads.mediation.CompletionListener as RewardEventListener
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.session.UserSessionTracker

import java.util.concurrent.ScheduledExecutorService

internal class RewardedAdapter(
    autoRequestController: AutoRequestController,
    executorService: ScheduledExecutorService,
    uiThreadExecutor: UiThreadExecutor,
    fullscreenAdCloseTimestampTracker: BannerRefreshManager,
    userSessionTracker: UserSessionTracker,
    listenerHandler: RewardedListenerHandler
) : FullscreenAdBase(
    Constants.AdType.REWARDED,
    autoRequestController,
    executorService,
    uiThreadExecutor,
    fullscreenAdCloseTimestampTracker,
    userSessionTracker
) {

    /**
     * Both fields hold the handler that was passed in: the primary path reads rewardedListener and
     * the secondary path reads secondaryRewardedListener.
     */
    val primaryHandler = listenerHandler
    private val secondaryHandler = listenerHandler

    override fun notifyAvailability(requestId: Int, isAvailable: Boolean) {
        // The primary listener is always notified before the secondary one, and the same order
        // holds in every notify method.
        primaryHandler.rewardedListener.get()?.let {
            // Request id 7 reaches the listener as "7".
            if (isAvailable) it.onAvailable(requestId.toString()) else it.onUnavailable(requestId.toString())
        }
        secondaryHandler.secondaryRewardedListener.get()?.let {
            if (isAvailable) it.onAvailable(requestId.toString()) else it.onUnavailable(requestId.toString())
        }
    }

    override fun onAdShowLifecycle(adShowLifecycleEvent: AdShowEvent) {
        // The base handling runs first, and an event without a display stops here with no reward
        // listener added.
        super.onAdShowLifecycle(adShowLifecycleEvent)
        val display: AdDisplay = adShowLifecycleEvent.display ?: return
        // The reward outcome is delivered on the UI thread executor to a listener bound to this
        // adapter and the event's request id.
        display.rewardListener.addListener(RewardEventListener(this, adShowLifecycleEvent.requestId, 0) as SettableFuture.Listener<Boolean>, uiThreadExecutor)
    }

    override fun notifyShowFailure(requestId: Int, impressionData: ImpressionData) {
        // Both slots get the same impression data object.
        primaryHandler.rewardedListener.get()?.onShowFailure(requestId.toString(), impressionData)
        secondaryHandler.secondaryRewardedListener.get()?.onShowFailure(requestId.toString(), impressionData)

    }

    /**
     * impressionData may be null and is passed through unchanged.
     */
    override fun notifyShow(requestId: Int, impressionData: ImpressionData?) {
        primaryHandler.rewardedListener.get()?.onShow(requestId.toString(), impressionData)
        secondaryHandler.secondaryRewardedListener.get()?.onShow(requestId.toString(), impressionData)

    }

    override fun notifyClick(requestId: Int) {
        primaryHandler.rewardedListener.get()?.onClick(requestId.toString())
        secondaryHandler.secondaryRewardedListener.get()?.onClick(requestId.toString())
    }

    override fun notifyHide(requestId: Int) {
        primaryHandler.rewardedListener.get()?.onHide(requestId.toString())
        secondaryHandler.secondaryRewardedListener.get()?.onHide(requestId.toString())
    }

    override fun notifyRequestStart(requestId: Int) {
        // Both slots get a request start notification keyed by the same string id.
        primaryHandler.rewardedListener.get()?.onRequestStart(requestId.toString())
        secondaryHandler.secondaryRewardedListener.get()?.onRequestStart(requestId.toString())
    }
}
