/*
 * Publishes ad lifecycle events on one EventStream and keeps the latest list of closed show
 * events. AdShowEvent takes its type from its constructor: given a PlacementShow and an AdDisplay
 * it is a show (1), and given only a DisplayResult it is a failure (2). BannerLoadedEvent is
 * always type 3.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * The stream of ad lifecycle events (type 1 show, 2 show failure, 3 banner loaded) that the
 * banner controller, the trackers and the listeners subscribe to.
 */
class AdLifecycleEventStream {
    val eventStream: EventStream<AdLifecycleEvent> = EventStream()
    /**
     * events returns the same stream object, not a copy.
     */
    val events: EventStream<AdLifecycleEvent> get() = eventStream
    /** Show events recorded once their display closed (merged m_2 kind 4). */
    @Volatile var showEvents: List<AdShowEvent> = emptyList()
    /** The same list under the name merged ItemClickHandler uses, with the executor it attaches the close step on. */
    var results: List<AdShowEvent> by ::showEvents
    /**
     * Looked up from ExecutorPool on every read.
     */
    val executor: java.util.concurrent.Executor get() = com.fyber.fairbid.common.concurrency.ExecutorPool.getInstance()

    open class AdLifecycleEvent(val type: Int, val placementId: Int, val adType: Constants.AdType) {
        val eventType: Int get() = type

        fun eventType(): Int = type
    }

    /**
     * A show on a network ([placementShow], [adDisplay]), or a show that failed before reaching one
     * ([displayResult]).
     */
    class AdShowEvent private constructor(
        placementId: Int,
        adType: Constants.AdType,
        @JvmField val placementShow: PlacementShow?,
        @JvmField val adDisplay: AdDisplay?,
        val displayResult: DisplayResult?
    ) : AdLifecycleEvent(if (adDisplay != null) 1 else 2, placementId, adType) {
        /**
         * The id and ad type come from the placement result, so a show event always matches its
         * placement.
         */
        constructor(placementShow: PlacementShow, adDisplay: AdDisplay) : this(
            placementShow.placementResult.placementId,
            placementShow.placementResult.adType,
            placementShow,
            adDisplay,
            null
        )

        constructor(placementId: Int, displayResult: DisplayResult, adType: Constants.AdType) :
            this(placementId, adType, null, null, displayResult)

        /**
         * placement, mediationRequest and their aliases assume a show event; on a failure event
         * placementShow is null and !! throws NullPointerException.
         */
        val placement: PlacementRequestResult get() = placementShow!!.placementResult
        val display: AdDisplay? get() = adDisplay
        val requestId: Int get() = placementId
        val mediationRequest: MediationRequest get() = placementShow!!.placementResult.mediationRequest
        val displayContext: MediationRequest get() = mediationRequest
        /** The request whose impressions-store updates the impression waits for. */
        val impressionsStore: MediationRequest get() = mediationRequest
        /**
         * Null-safe: false for a failure event or for a request that is not a refresh.
         */
        val refreshed: Boolean get() = placementShow?.placementResult?.mediationRequest?.isRefresh ?: false

        /**
         * Test-suite shows are neither tracked nor reported.
         */
        val isSilent: Boolean get() = placementShow?.placementResult?.mediationRequest?.isTestSuiteRequest ?: false
        /**
         * Same value as isSilent, but computed once at construction, while isSilent re-reads the
         * request each time.
         */
        @JvmField val trackingDisabled: Boolean = placementShow?.placementResult?.mediationRequest?.isTestSuiteRequest ?: false
        val suppressed: Boolean get() = isSilent
    }

    /**
     * showEvent may be null; the event always has type 3 and the BANNER ad type.
     */
    class BannerLoadedEvent(placementId: Int, val showEvent: AdShowEvent?) :
        AdLifecycleEvent(3, placementId, Constants.AdType.BANNER)
}

/** Callers' top-level name for a show event. */
typealias AdShowEvent = AdLifecycleEventStream.AdShowEvent
