package ads.mediation

/**
 * The placement request's result type, as the request code names it.
 */
typealias AuctionType = PlacementRequestResult
