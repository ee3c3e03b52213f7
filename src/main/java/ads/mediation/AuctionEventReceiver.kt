/*
 * Handles EventBus messages for the test-suite screens, choosing what to do by kind. For kind 0 it
 * looks up the fragment's placement again by name. It then pushes the fresh placement and its ad
 * units into the fragment and its list adapter, then redraws the list.
 */
package ads.mediation

import android.os.Handler
import android.os.Message

/**
 * EventBus receiver of the test-suite screens; [kind] 0: the placements changed (message 6), so the
 * ad unit list of a [PlacementDetailsFragment] is read again from the repository.
 */
class AuctionEventReceiver(val target: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as PlacementDetailsFragment
                // If the placement is gone, the screen keeps its old data and the message still
                // counts as handled.
                val placement = PlacementStore.getInstance().findPlacement(fragment.testSuitePlacement.name) ?: return true
                fragment.testSuitePlacement = placement
                fragment.testSuiteAdUnits = placement.adUnits
                fragment.adUnitsListAdapter.adUnits = placement.adUnits
                fragment.adUnitsListAdapter.notifyDataSetChanged()
            }
        }
        // Every message is reported as handled, including kinds other than 0, which do nothing.
        return true
    }
}
