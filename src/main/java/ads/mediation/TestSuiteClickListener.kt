package ads.mediation

/** The main screen's networks entry listener under the name TestSuiteFragment uses: ViewClickHandler2 (kind 2 opens the networks list). */
internal typealias TestSuiteClickListener = ViewClickHandler2
