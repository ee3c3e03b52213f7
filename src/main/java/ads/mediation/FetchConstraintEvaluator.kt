package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.FetchConstraintsWhileOnScreen

/** Whether a programmatic network may fetch while one of its ads may be on screen. */
object FetchConstraintEvaluator {
    /**
     * A network without constraints may always fetch; one with constraints may fetch while it has
     * no on-screen ad tracker (nothing of it is shown).
     */
    @JvmStatic
    fun isFetchAllowed(
        constraints: FetchConstraintsWhileOnScreen?,
        onScreenAdTracker: Any?,
        instanceId: String,
        adType: Constants.AdType,
        networkName: String,
    ): Boolean = constraints == null || constraints == FetchConstraintsWhileOnScreen.NONE || onScreenAdTracker == null
}
