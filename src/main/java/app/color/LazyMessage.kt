package app.color

import com.fyber.fairbid.internal.Logger

/**
 * A debug line built from [target] only when debug logging is on; [kind] says what target is
 * (11: a placement request result).
 */
class LazyMessage(val target: Any, val kind: Int) : Logger.a_2 {
    override fun a_7(): String = target.toString()
}
