/*
 * Forwards each placement change event to the PlacementManager by passing the event's placements
 * to loadPlacements.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.sdk.placements.IPlacementsHandler

class PlacementChangeListener(val handler: PlacementManager): EventStream.EventListener<IPlacementsHandler.PlacementChangeEvent> {
    override fun onEvent(event: IPlacementsHandler.PlacementChangeEvent) {
        handler.loadPlacements(event.placements)
    }
}
