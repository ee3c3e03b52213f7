/*
 * Error reporter whose b logs the message; the class is open, so subclasses can replace it.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger

/**
 * Reports what went wrong while sending events; it logs the message as an error.
 */
open class k6_2 {
    open fun b(message: String) {
        Logger.error(message)
    }
}
