package ads.mediation

/** The show-time fallback order uses the same modes as the ad unit's auction setting. */
typealias FallbackMode = AuctionType2
