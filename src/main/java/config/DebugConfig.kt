/*
 * Exposes the SDK's debug-logging flag as a property, read again on each access.
 */
package config

import com.fyber.fairbid.internal.Logger

/**
 * The screenshot tasks' log switch: on with the SDK's debug logging.
 */
object DebugConfig {
    @JvmStatic
    val loggingEnabled: Boolean
        get() = Logger.isDebugLogging()
}
