package ads.mediation

/** The display callbacks' name for the shown [PlacementRequestResult] they report into. */
typealias ShowResultSink = PlacementRequestResult
