package ads.mediation

import android.os.Handler
import android.os.Message

class WaterfallStateHandler(private val owner: PlacementDetailsFragment2) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        with(owner) {
            val waterfallLineItemState = message.obj as Waterfall.WaterfallLineItemState
            val networkName = waterfallLineItemState.networkName
            val instanceId = waterfallLineItemState.networkInstanceId
            // Maps each fetch status to the numeric status stored per instance. The numbers are
            // not in status order, e.g. SHOWN is 13 and EXPIRED is 11, so keep each pairing
            // exactly.
            val additionalMessageStat = when (waterfallLineItemState.fetchStatusDuringWaterfall) {
                FetchStatusDuringWaterfall.FETCH_SUCCEEDED ->
                    7
                FetchStatusDuringWaterfall.FETCH_FAILED ->
                    8
                FetchStatusDuringWaterfall.PAUSED ->
                    9
                FetchStatusDuringWaterfall.NOT_PAUSED ->
                    10
                FetchStatusDuringWaterfall.SHOWN ->
                    13
                FetchStatusDuringWaterfall.EXPIRED ->
                    11
                FetchStatusDuringWaterfall.SHOW_FAILED ->
                    12
                FetchStatusDuringWaterfall.FETCHED_BUT_FROM_OLD_REQUEST ->
                    15
            }
            waterfallInstances =
                PlacementDetailsFragment2.updateInstanceStatuses(waterfallInstances, networkName, instanceId, additionalMessageStat, null)
            waterfallInstancesListAdapter.updateInstances(waterfallInstances)

            // The list scrolls to the instance for every update except a show, so a show does not
            // move the view.
            if (waterfallLineItemState.fetchStatusDuringWaterfall != FetchStatusDuringWaterfall.SHOWN) {
                scrollToInstance(instanceId)
            }
        }
        return true
    }
}
