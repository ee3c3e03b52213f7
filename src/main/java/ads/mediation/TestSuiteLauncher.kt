/*
 * Opens the FairBid test suite and tracks whether it is open. openTestSuite first checks that
 * TestSuiteActivity is declared, then checks com.fyber.a_2.f(). Only when both pass does it start
 * the activity with the opening method as an extra. When com.fyber.a_2.f() returns false, it logs
 * a warning and shows a dialog on the UI thread. Assignments to testSuiteOpenedState go through an
 * observable delegate that passes each new value to testSuiteOpenedCallback.
 */
package ads.mediation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent

import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TestSuiteLauncher(val appInfo: SdkVersionInfo) {
    var testSuiteOpenedCallback: ((Boolean) -> Unit)? = null
    var placementListener: TestSuitePopupHandler? = null
    private var testSuiteOpenedState: Boolean by TestSuiteOpenedObserver(false, this)

    private class TestSuiteOpenedObserver(initialValue: Boolean, private val launcher: TestSuiteLauncher)
        : ObservableProperty<Boolean>(initialValue) {
        // Called after every assignment, even when the value is unchanged, so setting true twice
        // invokes the callback twice. A null callback is skipped.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            launcher.testSuiteOpenedCallback?.invoke(newValue)
        }
    }

    companion object {

        /**
         * Starts the test suite activity. Logs an error if the activity is not declared in the manifest,
         * and warns if the SDK has not been started yet.
         *
         * @param activity The activity used to start the test suite.
         * @param openingMethod from which method the test suite was opened.
         */
        @JvmStatic
        fun openTestSuite(activity: Activity, openingMethod: TestSuiteOpeningMethod) {
            // The manifest check comes first, so a missing declaration is reported no matter what
            // the second check would return.
            if (!Utils.activityExistsInPackage(activity, TestSuiteActivity::class.java)) {
                Logger.error(
                    "You need to add the test activity manifest to your AndroidManifest.xml: " +
                            "<activity android:name=\"com.fairBid.sdk.ads.MediationTestActivity\" />"
                )
            } else if (!com.fyber.a_2.f()) {
                Logger.warn("You need to start the SDK before presenting the Test Suite")
                // The dialog is posted to the activity's UI thread, whatever thread called
                // openTestSuite.
                activity.runOnUiThread { showStartError(activity) }
            } else {
                val intent = Intent(activity, TestSuiteActivity::class.java)
                // The opening method's value is sent under the "opening_method" extra key.
                intent.putExtra("opening_method", openingMethod.value)
                activity.startActivity(intent)
            }
        }

        private fun showStartError(activity: Activity) {
            val startError = MarketplaceAds.startError

            val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setTitle("FairBid Test Suite")
                .setMessage("Call FairBid.enableTestSuite() before starting the SDK")

            // A recorded start error replaces the default message, which otherwise tells the user
            // to enable the test suite before starting.
            if (startError != null) {
                dialog.setMessage(
                    "The sdk did not start correctly due to the reason below:\n" +
                            "${startError.errorType}: ${startError.error}"
                )
            }

            dialog.show()
        }
    }

}
