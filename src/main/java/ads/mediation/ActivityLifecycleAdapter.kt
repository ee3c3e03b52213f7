/*
 * Subclasses can override only the created, destroyed, paused and resumed callbacks.
 */
package ads.mediation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty implementations of the activity lifecycle callbacks.
 */
internal open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    /**
     * Start, stop and state-saving callbacks are final no-ops, so subclasses can never react to
     * them.
     */
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityStopped(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
