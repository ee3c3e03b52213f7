package ads.mediation

import ads.mediation.isFetchAllowed as isFetchAllowedWhileShowing
import com.fyber.fairbid.common.lifecycle.c_2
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
    ): Boolean = when {
        // a tracker of what is on screen decides per constraint (BannerController's rules)
        constraints != null && onScreenAdTracker is c_2 -> isFetchAllowedWhileShowing(constraints, onScreenAdTracker, instanceId, adType, networkName)
        else -> constraints == null || constraints == FetchConstraintsWhileOnScreen.NONE || onScreenAdTracker == null
    }
}
