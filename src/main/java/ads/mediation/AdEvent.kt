/*
 * Carries one analytics event's parts as mutable fields. Many alias properties read and write
 * those same fields under other callers' names: setting requestInfo or adRequestData changes
 * request, and params or extras are the very same data map. As a data class, equals and copy cover
 * only the constructor fields, and copy shares the original's data map.
 */
package ads.mediation

/**
 * One analytics event to send: what it is ([details]), the network, request and response headers
 * it concerns, and free-form [data]. The start and crash reports call it AdRequest3.
 */
data class AdEvent(
    var details: AnalyticsEvent,
    var network: NetworkInfo? = null,
    var request: AdRequestData? = null,
    var headers: AdHeaders? = null,
    var timestamp: Long? = null,
    @JvmField var customParameters: CustomParameters? = null,
    var frameworkInfo: Any? = null,
    var httpConfig: Any? = null,
    var extraParams: Map<String, Any?>? = null,
    var framework: Any? = null,
    val data: HashMap<String, Any?> = HashMap()
) {
    // The same members under the names other callers use.
    val spec: AnalyticsEvent get() = details
    val info: AnalyticsEvent get() = details
    val params: HashMap<String, Any?> get() = data
    val extraData: HashMap<String, Any?> get() = data
    val m_params: HashMap<String, Any?> get() = data
    /**
     * Setter aliases write through to the same field, so the last write under any of these names
     * wins.
     */
    var requestData: AdRequestData?
        get() = request
        set(value) { request = value }
    var adRequestData: AdRequestData?
        get() = request
        set(value) { request = value }
    var adHeaders: AdHeaders?
        get() = headers
        set(value) { headers = value }
    var auctionInfo: AdHeaders?
        get() = headers
        set(value) { headers = value }
    var auctionData: AdHeaders?
        get() = headers
        set(value) { headers = value }
    var requestInfo: AdRequestData?
        get() = request
        set(value) { request = value }
    var networkInfo: NetworkInfo?
        get() = network
        set(value) { network = value }
    val customFields: HashMap<String, Any?> get() = data
    val customData: HashMap<String, Any?> get() = data
    val extras: HashMap<String, Any?> get() = data

    /** What the SDK's info provider gives a start event (b/f0_2 kind 9). */
    var providedInfo: Any? = null

    /** The offer wall show an offer wall event belongs to (OfferWallTelemetryReporter). */
    var dispatcher: AdDispatcher? = null

    /**
     * Makes the base event of a given event id.
     */
    open class EventFactory {
        /**
         * Each event gets a fresh data map and the current wall-clock time. A subclass that
         * overrides create also changes createEvent and a, because both delegate to it.
         */
        open fun create(eventId: Int): AdEvent = AdEvent(EventInfo(eventId), timestamp = System.currentTimeMillis())

        fun createEvent(eventId: Int): AdEvent = create(eventId)

        fun a(eventId: Int): AdEvent = create(eventId)
    }

    /**
     * Wraps a bare event id as the event's details.
     */
    class EventInfo(override val id: Int) : AnalyticsEvent
}
