/*
 * Maps Mintegral's text load errors to the SDK's numeric error codes and keeps the original
 * message with each code.
 */
package com.velvovik.adapters.mintegral

import androidx.activity.f0_2

/**
 * A Mintegral load error: the SDK's error code and the network's message.
 */
internal class MintegralLoadError(val code: Int, val message: String?)

/**
 * Mintegral reports load errors as text; this turns the text into the SDK's error code: no fill 3,
 * network or timeout 2, invalid ids or token 6, anything else 0. (R8 merged this helper into
 * androidx.activity.f0_2, whose other members are Compose helpers.)
 */
internal fun f0_2.i(message: String?): MintegralLoadError {
    /**
     * Matching ignores case; a null message gives code 0 with the text "Internal".
     */
    val text = message?.lowercase() ?: return MintegralLoadError(0, "Internal")
    /**
     * The first match wins, so a text that holds both "no fill" and "timeout" counts as no fill
     * (3).
     */
    val code = when {
        "no ads" in text || "return_empty" in text || "no fill" in text -> 3
        "network" in text || "timeout" in text -> 2
        "token" in text || "unitid" in text || "invalid" in text || "not initialized" in text -> 6
        else -> 0
    }
    return MintegralLoadError(code, message)
}
