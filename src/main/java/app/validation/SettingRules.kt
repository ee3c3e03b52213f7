/*
 * Maps the fixed kind to behaviour. invoke calls a keys-restored callback for kind 0 and a
 * keys-removed callback for any other kind. test applies a per-kind String, Long or Double rule,
 * and isValid checks the size of a list. The listener passed to invoke must be an AdLifecycle, or
 * the cast throws.
 */
package app.validation

import ac.ListValidator
import ac.ObjectAction
import y8.CompletionHandler.CompletionCallback

// One shared implementation; kind selects the listener call or validation rule used.
class SettingRules(
    @JvmField val kind: Int
) : ObjectAction, ListValidator, CompletionCallback {
    /**
     * Only kind is kept; the event argument is ignored.
     */
    constructor(event: AdLifecycle.Event, kind: Int) : this(kind)

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> (listener as AdLifecycle).onDrmKeysRestored()
            else -> (listener as AdLifecycle).onDrmKeysRemoved()
        }
    }

    /**
     * Kinds without their own branch, such as 26, fall to the String rule and need a non-empty
     * String. Kind 27 is the only kind limited to the range 0.0 to 1.0, so 0.5 passes and 1.2
     * fails.
     */
    override fun test(value: Any?): Boolean = when (kind) {
        0 -> (value as String).isNotEmpty()
        1 -> (value as Long) >= 0L
        2 -> (value as Long) >= 0L
        3 -> (value as Long) >= 0L
        4 -> (value as String).isNotEmpty()
        5 -> (value as String).isNotEmpty()
        6 -> (value as String).isNotEmpty()
        9 -> (value as Long) >= 0L
        10 -> (value as Double) > 0.0
        11 -> (value as Long) >= 0L
        12 -> (value as Long) >= 0L
        13 -> (value as Long) >= 0L
        16 -> (value as Long) >= 0L
        19 -> (value as Long) >= 0L
        22 -> (value as Long) >= 0L
        23 -> (value as Long) >= 0L
        24 -> (value as Long) >= 0L
        25 -> (value as String).isNotEmpty()
        27 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
        else -> (value as String).isNotEmpty()
    }

    /**
     * Each branch needs at least one element, so the result never depends on kind.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        7 -> values.size >= 1
        14 -> values.size >= 1
        15 -> values.size >= 1
        17 -> values.size >= 1
        18 -> values.size >= 1
        20 -> values.size >= 1
        21 -> values.size >= 1
        else -> values.size >= 1
    }
}
