/*
 * Handles the test suite prompt's buttons. Positive opens the test suite with POPUP as its source.
 * Neutral records in tsStore.preferences that the prompt was shown, together with the app version.
 * Any other button does nothing extra. Every click then dismisses the dialog and, when
 * owner.placementListener is set, unregisters it from EventBus with 1.
 */
package ads.mediation

import android.app.Activity
import android.content.DialogInterface
import com.fyber.fairbid.sdk.testsuite.bus.EventBus

class TestSuitePopupListener(
    private val owner: TestSuiteLauncher,
    private val activity: Activity,
    private val tsStore: TestSuiteStore
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                TestSuiteLauncher.openTestSuite(activity, TestSuiteSource.POPUP)
            }
            DialogInterface.BUTTON_NEUTRAL -> {
                tsStore.preferences.edit()
                    .putBoolean("was_displayed", true)
                    .putString("last_fairbid_version", tsStore.appInfo.version)
                    .apply()
            }
        }
        dialog.dismiss()
        val callback = owner.placementListener ?: return
        EventBus.unregisterReceiver(
            1,
            callback
        )
    }
}
