package ads.mediation

import com.fyber.fairbid.internal.Logger

/**
 * The view screenshot task's log switch: on with the SDK's debug logging.
 */
object NumberUtils {
    @JvmStatic
    val debugLoggingEnabled: Boolean
        get() = Logger.isDebugLogging()

    @JvmStatic
    val debugEnabled: Boolean
        get() = debugLoggingEnabled
}
