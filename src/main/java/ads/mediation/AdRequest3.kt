package ads.mediation

/** The start and crash reports' name for [AdEvent]. */
typealias AdRequest3 = AdEvent
