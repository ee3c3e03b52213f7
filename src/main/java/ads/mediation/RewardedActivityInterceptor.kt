/*
 * Registers as an activity lifecycle callback, but every callback here is empty, so on its own it
 * reacts to no activity. The class is open, and subclasses override the callbacks they need. The
 * typealias below names this same class, not a separate one.
 */
package ads.mediation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the activities a full screen ad opens while it shows; a failed show hands it back to the
 * activity provider.
 */
open class RewardedActivityInterceptor : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/** The same interceptor under the rewarded ads' name. */
typealias RewardedAdActivityInterceptor = RewardedActivityInterceptor
