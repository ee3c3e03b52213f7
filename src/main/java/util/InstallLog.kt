/*
 * Forwards tagged messages straight to logcat: log at info, and debug, warn and error at their own
 * levels, while logException logs at error with the throwable's stack trace.
 */
package util

import android.util.Log

/**
 * The offer wall's tagged log (debug, warn, error to logcat).
 */
object InstallLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logException(tag: String, message: String?, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
