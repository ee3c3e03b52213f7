/*
 * Decides, each time a message is handled, whether to show the test suite popup, and builds it. It
 * reads the mediation analysis, counts failing networks and checks for a plugin version. It then
 * shows a three-button dialog only when the popup is enabled, an issue is present, the stored
 * was_displayed flag is false and the app is debuggable. Whatever the outcome, it registers itself
 * as the launcher's placementListener and returns false.
 */
package ads.mediation

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Message
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.config.MediationConfig
import com.fyber.fairbid.sdk.R

/**
 * Handler for the test suite popup to analyze the publisher's configuration.
 *
 */
class TestSuitePopupHandler(
    private val popupCallback: TestSuiteLauncher,
    private val activity: Activity,
    private val mediationConfig: MediationConfig
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val mediationAnalysis = e_2.a.b().mediationAnalysis
        if (mediationAnalysis == null) {
            Logger.warn("TestSuiteUtils - unable to show the popup dialog: mediation analysis is null")
        } else {
            val numItemsWithErrors = MediationOverviewViews.countFailingNetworks(mediationAnalysis)
            // A null plugin version and an empty one both count as missing.
            val hasPluginVersion = com.fyber.a_2.e()?.isNotEmpty() == true
            val popupPreferences =
                PopupPreferences(activity.applicationContext, popupCallback.appInfo)
            val listener = TestSuitePopupListener(
                popupCallback, activity, popupPreferences
            )

            // Shows the popup only when it is enabled and either some network fails or no plugin
            // version is known.
            if (mediationConfig.isTestSuitePopupEnabled() && (numItemsWithErrors > 0 || !hasPluginVersion)) {
                val wasDisplayed = popupPreferences.prefs.getBoolean(
                    "was_displayed", false
                )

                // FLAG_DEBUGGABLE is tested as a bit in the application flags, so builds without
                // it never see the popup.
                if (!wasDisplayed && (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    // The message has up to two parts: the plugin notice followed by a blank line,
                    // then the summary. With 2 failing networks out of 5 items and a known plugin
                    // version, only the summary filled with 2 and 5 appears.
                    var message = ""
                    if (!hasPluginVersion) {
                        message += activity.getString(R.string.fb_ts_plugin_issues_found) + "\n\n"
                    }

                    if (numItemsWithErrors > 0) {
                        message = StringBuilder(message).append(
                            activity.getString(
                                R.string.fb_ts_popup_summary_mediation_issues_found,
                                numItemsWithErrors,
                                mediationAnalysis.items.size
                            )
                        ).toString()
                    }

                    // One listener serves all three buttons; the dialog is built on the calling
                    // thread but shown through runOnUiThread.
                    val dialog =
                            AlertDialog.Builder(activity).setTitle(R.string.fb_ts_popup_title)
                                .setMessage(message)
                                .setPositiveButton(R.string.fb_ts_popup_button_test_suite, listener)
                                .setNeutralButton(
                                    R.string.fb_ts_popup_button_dismiss_forever,
                                    listener
                                )
                                .setNegativeButton(R.string.fb_ts_popup_button_dismiss, listener)
                    activity.runOnUiThread { dialog.show() }
                }
            }
        }
        popupCallback.placementListener = this
        // Returning false lets the Handler go on to its own handleMessage.
        return false
    }
}
