/*
 * Holds the given clock and an initially empty, insertion-ordered map with untyped keys and
 * values.
 */
package ads.mediation

import com.fyber.fairbid.internal.Utils
import java.util.LinkedHashMap

class FetchTimers(val clock: Utils.a_2) {
    val timers = LinkedHashMap<Any, Any>()
}
