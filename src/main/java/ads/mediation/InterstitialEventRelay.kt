/*
 * Relays interstitial lifecycle events for a placement to up to two listeners, passing the
 * placement ID as a string. Each notify method calls the primary interstitial listener first and
 * then the secondary one, skipping any listener that is null at that moment.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.session.UserSessionTracker
import java.util.concurrent.ScheduledExecutorService

internal class InterstitialEventRelay(autoRequestController: AutoRequestController,
                        scheduledExecutor: ScheduledExecutorService,
                        mainThreadExecutor: MainThreadExecutorService,
                        fullscreenAdCloseTimestampTracker: FetchTimers,
                        userSessionTracker: UserSessionTracker,
                        val listenerHolder: BannerListenerHolder
): FullscreenAdBase(Constants.AdType.INTERSTITIAL, autoRequestController, scheduledExecutor, mainThreadExecutor, fullscreenAdCloseTimestampTracker, userSessionTracker) {

    /**
     * This is the same holder as listenerHolder, so both listeners are read from that one holder.
     */
    val fallbackListenerHolder: BannerListenerHolder = listenerHolder

    override fun notifyAvailability(placementId: Int, available: Boolean) {
        // The listener is fetched on every event, so one that is registered or cleared between
        // calls takes effect on the next event.
        listenerHolder.interstitialListener.get()?.run {
            // available picks the callback for both listeners: true calls onAvailable, false calls
            // onUnavailable.
            if (available) {
                onAvailable(placementId.toString())
            } else {
                onUnavailable(placementId.toString())
            }
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            if (available) {
                onAvailable(placementId.toString())
            } else {
                onUnavailable(placementId.toString())
            }
        }
    }

    override fun notifyShowFailure(placementId: Int, impressionData: ImpressionData) {
        // impressionData is forwarded unchanged to both listeners; notifyShow also accepts null
        // here.
        listenerHolder.interstitialListener.get()?.run {
            onShowFailure(placementId.toString(), impressionData)
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            onShowFailure(placementId.toString(), impressionData)
        }
    }

    override fun notifyShow(placementId: Int, impressionData: ImpressionData?) {
        listenerHolder.interstitialListener.get()?.run {
            onShow(placementId.toString(), impressionData)
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            onShow(placementId.toString(), impressionData)
        }
    }

    override fun notifyClick(placementId: Int) {
        listenerHolder.interstitialListener.get()?.run {
            onClick(placementId.toString())
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            onClick(placementId.toString())
        }
    }

    /**
     * Hide is forwarded with only the placement ID and no impression data.
     */
    override fun notifyHide(placementId: Int) {
        listenerHolder.interstitialListener.get()?.run {
            onHide(placementId.toString())
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            onHide(placementId.toString())
        }
    }

    override fun notifyRequestStart(placementId: Int) {
        listenerHolder.interstitialListener.get()?.run {
            onRequestStart(placementId.toString())
        }

        fallbackListenerHolder.secondaryInterstitialListener.get()?.run {
            onRequestStart(placementId.toString())
        }
    }
}
