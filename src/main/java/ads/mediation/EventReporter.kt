package ads.mediation

/** A reporter of analytics events ([AdEventReporter]). */
interface EventReporter
