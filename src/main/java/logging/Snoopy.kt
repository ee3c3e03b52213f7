/*
 * Exposes the SDK's debug-logging flag as a property, read again on each access.
 */
package logging

import com.fyber.fairbid.internal.Logger

/**
 * The ad transparency log switch: on with the SDK's debug logging.
 */
object Snoopy {
    @JvmStatic
    val isDebugEnabled: Boolean
        get() = Logger.isDebugLogging()
}
