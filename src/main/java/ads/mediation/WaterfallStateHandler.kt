/*
 * Applies one waterfall step event to the test-suite details screen. It updates the fragment's
 * instance list for that network and instance, then pushes the new list to the list adapter. It
 * then scrolls to the instance unless the step is SHOWN.
 */
package ads.mediation

import android.os.Handler
import android.os.Message

class WaterfallStateHandler(private val owner: PlacementDetailsFragment2) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        with(owner) {
            // the waterfall's step event (WaterfallFetcher.postWaterfallEvent): its step is the instance's status code
            val waterfallLineItemState = message.obj as WaterfallFetcher.EventInfo
            val networkName = waterfallLineItemState.name
            val instanceId = waterfallLineItemState.instanceId
            val additionalMessageStat = waterfallLineItemState.step
            waterfallInstances =
                PlacementDetailsFragment2.updateInstanceStatuses(waterfallInstances, networkName, instanceId, additionalMessageStat, null)
            waterfallInstancesListAdapter.updateInstances(waterfallInstances)

            // A SHOWN step still updates the list but leaves the scroll position where it is.
            if (additionalMessageStat != FetchResult.SHOWN) {
                scrollToInstance(instanceId)
            }
        }
        return true
    }
}
