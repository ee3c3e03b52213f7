/*
 * Logs the message followed by the error's class name, with cause's stack trace attached.
 */
package util

import android.util.Log

/**
 * Logs errors the SDK catches and goes on from.
 */
object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable, message: String, cause: Throwable) {
        Log.e("CAS.AI", message + error.javaClass.name, cause)
    }
}
