/*
 * Forwards debug and error messages unchanged to the SDK's Logger.
 */
package util

import com.fyber.fairbid.internal.Logger

/** The start event handler's logger: writes through the SDK's [Logger]. */
object SdkLogger {
    fun debug(message: String) = Logger.debug(message)

    fun error(message: String) = Logger.error(message)
}
