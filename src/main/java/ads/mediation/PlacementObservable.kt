/*
 * Tracks whether one placement is ready and notifies observers when that changes. It also posts
 * fetch failures, fetch errors and display events to the main-thread event bus as messages 9, 11
 * and 16. Readiness is computed at construction and again on each refreshReadiness call.
 */
package ads.mediation

import android.text.TextUtils
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.Observable

internal open class PlacementObservable(
    @JvmField val placementData: PlacementMetadata,
    @JvmField val adapter: PlacementManager
) : Observable() {
    @JvmField var fetching: Boolean = false
    @JvmField var ready: Boolean = false

    /**
     * Runs during construction, before any observer can be added, so a change here only sets
     * ready.
     */
    init {
        refreshReadiness()
    }

    fun refreshReadiness() {
        val isReady = when (placementData.type) {
            // Banners always count as ready; other types ask the adapter by type and instance id.
            Constants.AdType.BANNER -> true
            else -> adapter.adapter.isReady(placementData.type, placementData.instanceId)
        }

        // Observers hear only real changes, not every refresh.
        if (isReady != ready) {
            ready = isReady
            notifyObservers()
        }
    }

    fun postFetchFailure(fetchFailure: FetchFailure) {
        val handler = EventBus.eventBusMainThread
        val message = handler.obtainMessage(9)
        message.obj = Pair(placementData.instanceId, fetchFailure)
        handler.sendMessage(message)
    }

    fun postFetchError(error: String?) {
        // Null or empty errors become "Unknown error".
        val errorMessage = if (TextUtils.isEmpty(error)) "Unknown error" else error.orEmpty()
        val handler = EventBus.eventBusMainThread
        val message = handler.obtainMessage(11)
        message.obj = Pair(placementData.instanceId, errorMessage)
        handler.sendMessage(message)
    }


    /**
     * setChanged must come first, because Observable ignores notifyObservers otherwise.
     */
    override fun notifyObservers() {
        setChanged()
        super.notifyObservers()
    }

    companion object {
        val LOG = MainThreadExecutorService.getInstance()

        @JvmStatic
        fun postDisplayEvent(eventType: Int, placement: PlacementMetadata) {
            // The event is built and sent only if message 16 has receivers.
            if (EventBus.hasReceivers(16)) {


                val event = WaterfallFetcher.EventInfo(
                    eventType,
                    placement.networkName,
                    placement.instanceId
                )
                val handler = EventBus.eventBusMainThread
                val message = handler.obtainMessage(16)
                message.obj = event
                handler.sendMessage(message)
            }
        }

    }

}
