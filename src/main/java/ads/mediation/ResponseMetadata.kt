package ads.mediation

/** Callers' other name for [AuctionData] when they read its response headers. */
typealias ResponseMetadata = AuctionData
