/*
 * Holds a debug flag that, together with the SDK's own debug logging, decides whether screenshot
 * logging is on.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger

/**
 * The view screenshot task's log switch: on with the SDK's debug logging.
 */
object NumberUtils {
    /** Set on by the mediate response's debug header (PostMediateHandler). */
    @JvmField
    var debugEnabled: Boolean = false

    /**
     * True when either source is on.
     */
    @JvmStatic
    val debugLoggingEnabled: Boolean
        get() = debugEnabled || Logger.isDebugLogging()
}
