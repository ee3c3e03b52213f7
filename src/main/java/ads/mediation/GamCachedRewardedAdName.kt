package ads.mediation

/** The Ad Manager rewarded cached ad under the name its load callback uses. */
typealias GamCachedRewardedAd = GAMCachedRewardedAd
