/*
 * Logs an error-level message to logcat, writing an empty string for null.
 */
package util

import android.util.Log

/**
 * Logs failures of the SDK's HTTP connections.
 */
object HttpLogger {
    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }
}
