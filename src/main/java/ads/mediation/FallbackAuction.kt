package ads.mediation

/**
 * The exchange fallback, as its state observer names it.
 */
typealias FallbackAuction = ExchangeFallback
