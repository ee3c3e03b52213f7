package ads.mediation

import com.fyber.fairbid.common.lifecycle.c_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.FetchConstraintsWhileOnScreen

/**
 * Returns true when a fetch may proceed under the given on-screen constraint.
 */
fun isFetchAllowed(
    screen: FetchConstraintsWhileOnScreen,
    displayTracker: c_2,
    instanceId: String,
    type: Constants.AdType,
    networkName: String
): Boolean {
    return when (screen) {
        // Only for banners: don't fetch the same instance+adtype combination if it is currently displayed
        FetchConstraintsWhileOnScreen.BANNER_INSTANCE -> {
            // BANNER_INSTANCE never blocks non-banner types; for a banner it blocks only when the
            // same instance is currently displayed.
            if (type != Constants.AdType.BANNER) {
                true
            } else {
                displayTracker.a(type, instanceId).let {
                    Logger.debug("NetworkAdapter - ($networkName) is ($type -> $instanceId) showing? $it")
                    !it
                }
            }
        }
        // Don't fetch the same instance+adtype combination if it is currently displayed
        FetchConstraintsWhileOnScreen.INSTANCE -> {
            displayTracker.a(type, instanceId).let {
                Logger.debug("NetworkAdapter - ($networkName) is ($type -> $instanceId) showing? $it")
                !it
            }
        }
        // Don't fetch if the adtype is currently showing (Ignore the instance)
        FetchConstraintsWhileOnScreen.ADTYPE -> {
            // ADTYPE blocks when any displayed entry has the same ad type, whatever its instance.
            displayTracker.let { c ->
                c.c.any { it.c == type }
                    .let {
                        Logger.debug("NetworkAdapter - ($networkName) is ($type) showing? $it")
                        !it
                    }
            }
        }
        // Don't if something is being displayed
        FetchConstraintsWhileOnScreen.ALL -> {
            // ALL permits a fetch only when nothing at all is being displayed.
            displayTracker.c.isEmpty()
        }
        // Just Fetch
        FetchConstraintsWhileOnScreen.NONE -> true
    }
}
