/*
 * Base web client for the offer wall page; its error dialog can only be left through a button that
 * closes the activity.
 */
package ads.mediation

import android.app.Activity
import android.app.AlertDialog
import android.webkit.WebViewClient

/**
 * The offer wall page's web client: a page that cannot be loaded shows its error in a dialog,
 * whose button closes the offer wall.
 */
abstract class OfferWebClientBase(val activity: Activity) : WebViewClient() {

    fun showError(message: String?) {
        // No dialog is built for an activity that is already finishing.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.finish()
            }
            .setCancelable(false)
            .show()
    }
}
