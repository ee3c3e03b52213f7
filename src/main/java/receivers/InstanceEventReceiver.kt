/*
 * Handles test-suite EventBus messages; kind 1 shows or hides a placement details screen's no-fill
 * panel after that placement's auction.
 */
package receivers

import ads.mediation.FillStatus
import ads.mediation.PlacementDetailsFragment2
import android.os.Handler
import android.os.Message
import android.view.View

/**
 * EventBus receiver of the test-suite screens; [kind] 1: an auction of a placement finished
 * (message 18, arg1 the placement id, obj its [FillStatus]): a placement's details without a fill
 * show the no-fill panel.
 */
class InstanceEventReceiver(val target: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (kind) {
            1 -> {
                val fragment = target as PlacementDetailsFragment2
                // Messages for other placements are ignored; message.what is never checked, so
                // only auction results may reach a kind-1 receiver.
                if (fragment.testSuitePlacement.placementId == message.arg1) {
                    fragment.auctionNoFillContainer.visibility =
                        if (message.obj as FillStatus == FillStatus.FILL) View.GONE else View.VISIBLE
                }
            }
        }
        // Every message counts as handled, whatever the kind.
        return true
    }
}
