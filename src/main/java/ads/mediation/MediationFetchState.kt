/*
 * Holds per-request state for a mediation fetch: the request, placement, candidate network models
 * and the collaborators used while fetching. It adds mutable collections for ticket and result
 * bookkeeping and a started flag. Its companion publishes per-instance fetch status updates to the
 * main-thread event bus.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class MediationFetchState(
    val mediationRequest: MediationRequest,
    val placement: Placement,
    val networkModels: List<NetworkModel>?,
    val adapterPool: AdapterPool,
    val impressionsStore: ImpressionsStore,
    val screenUtils: ScreenInfo,
    val fetchResultFactory: FetchResult.a_2,
    val analyticsReporter: AdEventReporter,
    val clockHelper: Utils.a_2,
    val executorService: ScheduledExecutorService,
) {
    /**
     * LinkedHashMap keeps network models in insertion order, so iterating the tickets follows the
     * order in which they were added.
     */
    @JvmField
    val results = LinkedHashMap<NetworkModel, FetchTicket>()

    @JvmField
    val entries = ArrayList<NetworkResult>()

    val request: MediationRequest get() = mediationRequest

    /**
     * Atomic, so reads and updates from different threads see one consistent value; it starts as
     * false.
     */
    @JvmField
    val started = AtomicBoolean(false)

    class InstanceStatusEvent(
        val fetchStatusDuringWaterfall: Int,
        val price: Double?,
        val networkName: String,
        val networkInstanceId: String
    )

    companion object {
        /**
         * Posts an instance status update (event code 36) on the main thread event bus,
         * only when someone listens for it.
         */
        @JvmStatic
        fun sendInstanceStatusEvent(
            model: NetworkModel,
            fetchStatusDuringWaterfall: Int,
            price: Double?
        ) {
            // Skipping the message when no receiver is registered for code 36 avoids building both
            // the event object and the Message.
            if (EventBus.hasReceivers(36)) {
                EventBus.eventBusMainThread.obtainMessage(36).run {
                    obj = InstanceStatusEvent(
                        fetchStatusDuringWaterfall,
                        price,
                        model.name,
                        model.instanceId
                    )
                    EventBus.eventBusMainThread.sendMessage(this)
                }
            }
        }
    }
}
