package com.pelvovex.mcpemod.screen

import android.content.Intent
import android.net.Uri
import com.pelvovex.mcpemod.MainActivity

/**
 * Opens the app's store page, where a review can be left.
 */
class OpenFeedbackAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        )
    }
}
