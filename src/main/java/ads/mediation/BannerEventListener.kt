/*
 * Watches ad lifecycle events. For banner show events that are not refreshes, it attaches a
 * handler to the ad's displayed listener, and that handler runs on the controller's executor.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants

class BannerEventListener(
    val placementDisplay: BannerControllerImpl
) : EventStream.EventListener<AdLifecycleEventStream.AdLifecycleEvent> {
    override fun onEvent(event: AdLifecycleEventStream.AdLifecycleEvent) {
        // Only type 1 events are handled, and the cast assumes each of them is an AdShowEvent.
        if (event.type == 1) {
            val displayEvent = event as AdLifecycleEventStream.AdShowEvent
            val bannerDisplayEvent =
                if (displayEvent.placement.adType == Constants.AdType.BANNER && !displayEvent.refreshed) displayEvent else null
            // Nothing is attached when the display or its displayed listener is null.
            bannerDisplayEvent?.let {
                it.adDisplay?.adDisplayedListener?.addListener(
                    com.fyber.fairbid.mediation.abstr.e_2(
                        placementDisplay,
                        bannerDisplayEvent,
                        displayEvent,
                        1
                    ), placementDisplay.executorService
                )
            }
        }
    }

}
