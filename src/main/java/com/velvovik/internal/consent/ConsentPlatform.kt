/*
 * Base for the consent UIs. run() shows the dialog on the stored activity, and notifyResult hands
 * each result to the consent manager, which ignores it unless this is its current platform.
 */
package com.velvovik.internal.consent

import android.app.Activity
import com.velvovik.internal.content.ShowContent
import com.velvovik.internal.services.ServiceLocator

internal abstract class ConsentPlatform : Runnable {
    var formShown = false
    var activity: Activity? = null
    var label: String? = null
    var isRequired = false

    open fun notifyResult(result: Int) {
        ServiceLocator.consentManager.onPlatformFinished(this, result)
    }

    /**
     * A missing or finishing activity ends the run, reporting 12 only for a required platform. An
     * optional platform also stays hidden while ShowContent.current is set or while the activity
     * is the ads AdActivity.
     */
    override fun run() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            if (isRequired) {
                notifyResult(12)
            }
            return
        }
        if (!isRequired) {
            if (ShowContent.current != null ||
                activity.javaClass.name == "com.google.android.gms.ads.AdActivity"
            ) return
        }
        showDialog(activity)
    }

    abstract val dialogStatus: Int

    abstract fun showDialog(activity: Activity)
}
