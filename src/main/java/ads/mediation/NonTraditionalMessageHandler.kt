/*
 * Handles messages that carry a non-traditional line item state for a PlacementDetailsFragment2.
 * It maps the state's status to the matching FetchResult and rebuilds the fragment's instance list
 * with that status and price for the given network and instance id. It then pushes the new list to
 * the fragment's list adapter.
 */
package ads.mediation

import ads.mediation.NonTraditionalNetworksRequest.NonTraditionalLineItemState
import android.os.Handler
import android.os.Message

class NonTraditionalMessageHandler(
    val fragment: PlacementDetailsFragment2,
) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // Each message must carry a NonTraditionalLineItemState in obj; any other object makes
        // this cast throw.
        val instanceStatusEvent = message.obj as NonTraditionalLineItemState

        // The when covers every status one-to-one with no else, so a new status needs its own case
        // here before this compiles.
        val updateStatus = when (instanceStatusEvent.status) {
            NonTraditionalLineItemState.Status.NO_FILL -> FetchResult.NO_FILL
            NonTraditionalLineItemState.Status.BELOW_FLOOR -> FetchResult.BELOW_FLOOR
            NonTraditionalLineItemState.Status.LOST -> FetchResult.LOST
            NonTraditionalLineItemState.Status.REQUESTED -> FetchResult.REQUESTED
            NonTraditionalLineItemState.Status.ERROR -> FetchResult.ERROR
            NonTraditionalLineItemState.Status.FILL -> FetchResult.FILL
            NonTraditionalLineItemState.Status.RENDERED -> FetchResult.RENDERED
            NonTraditionalLineItemState.Status.SDK_IGNORED -> FetchResult.SDK_IGNORED
        }

        // The field is replaced with the returned list rather than edited in place, and the
        // adapter is handed that same list right after, so the rows shown match the field.
        fragment.nonTraditionalInstances = PlacementDetailsFragment2.updateInstanceStatuses(
            instances = fragment.nonTraditionalInstances,
            network = instanceStatusEvent.networkName,
            id = instanceStatusEvent.networkInstanceId,
            newStatus = updateStatus,
            price = instanceStatusEvent.price,
        )

        fragment.nonTraditionalInstancesListAdapter.setInstances(fragment.nonTraditionalInstances)

        // Returning true tells the Handler the message was handled.
        return true
    }
}
