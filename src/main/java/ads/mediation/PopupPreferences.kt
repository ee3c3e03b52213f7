/*
 * Opens the test suite popup's private preferences file once, at construction, and keeps it with
 * the SDK version info; preferences is a second name returning that same object.
 */
package ads.mediation

import android.content.Context
import android.content.SharedPreferences

/**
 * The test suite popup's stored state ("testsuite_preferences": was_displayed, last_fairbid_version)
 * and the SDK version it is kept for.
 */
class PopupPreferences(context: Context, val appInfo: SdkVersionInfo) {
    val prefs: SharedPreferences = context.getSharedPreferences("testsuite_preferences", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = prefs
}

/** The popup's stored state, as its click listener names it. */
typealias TestSuiteStore = PopupPreferences
