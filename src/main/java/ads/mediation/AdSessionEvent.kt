/*
 * Analytics event base that carries session ids, a timestamp and an index, and uses its event type
 * as its id.
 */
package ads.mediation

abstract class AdSessionEvent(
    val eventType: Int,
    val eventTimestamp: Long,
    val eventIndex: Int,
    val sdkSessionId: String,
    val adSessionId: String?,
    val userSessionId: String,
) : AnalyticsEvent {
    override val id: Int get() = eventType
}
