/*
 * Registers for the application's activity callbacks and keeps weak references to its activities,
 * so the SDK can find a live activity without keeping one alive. resumed follows the activity in
 * front, is cleared on pause or destroy, and is what isPaused reads. activities holds the other
 * activities as fallbacks for currentActivity. Resume and pause also run the SDK's runner tasks,
 * and activity creation is passed on to ShowContent's relauncher.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.runner.CallbackRunner
import app.runner.TaskRunner
import com.applovin.exoplayer2.b.d0_2
import com.velvovik.internal.content.ShowContent
import com.velvovik.mediation.ContextService
import java.lang.ref.WeakReference

/**
 * Holds the application and follows its activities, so the SDK knows the current one and whether
 * the app is in the background.
 */
internal class AppContextService(
    val application: Application?,
    activity: Activity?
) : ContextService, Application.ActivityLifecycleCallbacks {

    /**
     * Live activities, most recent last.
     */
    val activities = ArrayList<WeakReference<Activity>>()
    /**
     * Cleared on pause, so isPaused is true between a pause and the next resume.
     */
    var resumed: WeakReference<Activity>? = null

    /**
     * Set when the app's activity pauses (TaskRunner kind 4), read and cleared on the next resume
     * (CallbackRunner kind 7).
     */
    var wasPaused = false

    init {
        // The activity the manager is built with is the one in front.
        if (activity != null) activities.add(WeakReference(activity)).also { resumed = WeakReference(activity) }
        // Without an application no callbacks arrive, and the activity given here is the only one
        // known.
        application?.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Throws instead of returning null, so a caller fails at once when there is no application.
     */
    override val context: Context
        get() = application ?: throw IllegalStateException("CAS is not initialized: no application")

    override val currentActivity: Activity?
        get() {
            // The resumed activity wins; otherwise the search runs from the end of the list and
            // returns the newest activity that is live and not finishing.
            resumed?.get()?.let { if (!it.isFinishing) return it }
            // Reads take the same lock as the writes made by the lifecycle callbacks.
            synchronized(activities) {
                for (i in activities.indices.reversed()) {
                    val activity = activities[i].get()
                    if (activity != null && !activity.isFinishing) return activity
                }
            }
            return null
        }

    val isPaused: Boolean
        get() = resumed?.get() == null

    fun requireApplication(): Application {
        return application ?: throw IllegalStateException("CAS is not initialized: no application")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) {
            activities.add(WeakReference(activity))
        }
        try {
            // A failure in the relauncher is swallowed so that it cannot break the app's activity
            // creation.
            ShowContent.LaunchRelauncher.onActivityLaunch(activity)
        } catch (e: Throwable) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The activity list and a return-to-app ad after a stay in the background.
        CallbackRunner(7, this, activity).run()
        // resumed is set after the runner, so the runner still sees the state the pause left.
        resumed = WeakReference(activity)
        synchronized(activities) {
            // Adds the activity only when it is missing, such as one created before the callbacks
            // were registered.
            if (activities.none { it.get() == activity }) activities.add(WeakReference(activity))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        TaskRunner(this, 4).run()
        // Only the activity in front clears resumed; pausing any other activity leaves it set.
        if (resumed?.get() == activity) resumed = null
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Keeps only live activities other than the destroyed one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (resumed?.get() == activity) resumed = null
        d0_2(7, this, activity).run()
    }
}
