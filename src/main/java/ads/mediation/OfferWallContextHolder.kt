package ads.mediation

import com.fyber.fairbid.internal.ContextReference

/**
 * The activity provider the offer wall is shown from and whose activities its interceptor follows.
 */
class OfferWallContextHolder(val activityProvider: ContextReference)
