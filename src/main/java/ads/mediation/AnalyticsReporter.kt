package ads.mediation

/** Callers' other name for [AdEventReporter]. */
typealias AnalyticsReporter = AdEventReporter
