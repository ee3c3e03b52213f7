/*
 * Handles messages for a placement details screen, with the mode fixed at construction choosing
 * the behaviour. Mode 0 reads a PmnLoadStatus from the message and turns its status into an
 * instance state code. It sets the request-status icon, rebuilds the screen's programmatic
 * instance list through updateInstanceStatuses, and pushes that list to the adapter. It then
 * scrolls to the instance. Any other mode only re-runs initViews. Both paths return true, marking
 * the message as handled.
 */
package ads.mediation

import android.os.Handler
import android.os.Message
import android.view.View
import com.fyber.fairbid.sdk.R
import util.HashUtil

internal class StatusMessageHandler(
    private val screen: PlacementDetailsFragment2,
    private val mode: Int,
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        when (mode) {
            0 -> {
                // Throws ClassCastException if the message object is not a PmnLoadStatus.
                val loadStatus: PmnLoadStatus = message.obj as PmnLoadStatus
                val status = loadStatus.status
                // Instance status code handed on to updateInstanceStatuses
                val requestState = when (HashUtil.toIndex(status)) {
                    0 -> 2
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    4 -> 14
                    else -> throw NoWhenBranchMatchedException()
                }

                when (HashUtil.toIndex(status)) {
                    // Only index 0 shows the indicator and restores the default text colour. The
                    // other states change just the icon and leave those as last set.
                    0 -> {
                        val requestStatusViews = screen.placementRequestStatus
                        requestStatusViews.indicatorView.visibility = View.VISIBLE
                        requestStatusViews.statusText.setTextColor(requestStatusViews.defaultTextColor)

                        val iconView = requestStatusViews.iconView
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(iconView.resources.getDrawable(R.drawable.fb_instance_requesting))
                    }
                    1 -> {
                        val requestStatusViews = screen.placementRequestStatus
                        val iconView = requestStatusViews.iconView
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(iconView.resources.getDrawable(R.drawable.fb_instance_fill))
                    }
                    // Indices 2, 3 and 4 share the failure icon, although they pass different
                    // codes to updateInstanceStatuses.
                    2, 3, 4 -> {
                        val requestStatusViews = screen.placementRequestStatus
                        val iconView = requestStatusViews.iconView
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(iconView.resources.getDrawable(R.drawable.fb_instance_failure))
                    }
                }

                val statuses: List<TestSuiteNetworkInstance> = screen.programmaticInstances
                val id: String = loadStatus.networkName
                val instanceId: String = loadStatus.networkInstanceId
                // Replaces the screen's list with the updated one, and the adapter below reads
                // that new list.
                screen.programmaticInstances = PlacementDetailsFragment2.updateInstanceStatuses(statuses, id, instanceId, requestState, null)

                // The cast requires updateInstanceStatuses to return an ArrayList; any other List
                // type would throw ClassCastException.
                screen.programmaticInstancesAdapter.updateItems(
                    screen.programmaticInstances as ArrayList<TestSuiteNetworkInstance>
                )
                // Scrolls only after the adapter holds the new items, so the target instance is
                // present in the list.
                screen.scrollToInstance(instanceId)
                return true
            }
            else -> {
                screen.initViews()
                return true
            }
        }
    }
}
