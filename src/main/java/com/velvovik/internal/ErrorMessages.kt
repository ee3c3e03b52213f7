/*
 * Turns the SDK's numeric error codes into short texts. A code not in the list shows its number,
 * so 7 reads "Error code 7".
 */
package com.velvovik.internal

/**
 * Texts of the SDK's error codes.
 */
internal object ErrorMessages {
    fun describe(code: Int): String = when (code) {
        0 -> "Internal error"
        2 -> "No internet connection"
        3 -> "No fill"
        4 -> "Request timeout"
        6 -> "Invalid configuration"
        1001 -> "Ad not ready"
        1002 -> "Manager is not initialized or disabled"
        1004 -> "Reached cap"
        2001 -> "Interval not yet passed"
        2002 -> "Already displayed"
        2003 -> "App not foreground"
        else -> "Error code $code"
    }
}
