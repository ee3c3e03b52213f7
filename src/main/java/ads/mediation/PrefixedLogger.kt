/*
 * Debug logger that puts its name before each message and adds this object's identity hash in hex.
 * Only the bracketed id and message go through formatter, and the text is built inside a lambda
 * given to Logger.debug.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger

class PrefixedLogger(
    val name: String,
    objectLogger: Any,
    val formatter: (String) -> String
) {
    val objectId: String = Integer.toHexString(System.identityHashCode(objectLogger))

    fun log(
        message: String
    ) {
        Logger.debug { "$name " + formatter("[$objectId] $message") }
    }

    /**
     * Formats with the default locale before logging.
     */
    fun logFormat(format: String, vararg args: Any?) = log(String.format(format, *args))

    fun logFormatted(format: String, vararg args: Any) {
        Logger.debug { "$name " + formatter("[$objectId] " + String.format(format, *args)) }
    }
}
