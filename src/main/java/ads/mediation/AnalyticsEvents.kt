package ads.mediation

/** Callers' other name for [EventSending]. */
typealias AnalyticsEvents = EventSending
