package mediation

/** The banner relay's name for the per-placement retrier. */
typealias RetryTask = ads.mediation.BannerAdBase
