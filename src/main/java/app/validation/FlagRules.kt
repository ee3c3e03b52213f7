/*
 * Uses the fixed kind to pick each behaviour. invoke calls one of two lifecycle callbacks on a
 * listener, test checks the sign or range of one value, and isValid checks the size of a list. All
 * three read the same kind, so one instance can serve as both a listener action and a validator.
 */
package app.validation

import ac.ListValidator
import ac.ObjectAction
import y8.CompletionHandler.CompletionCallback

// One shared implementation; kind selects the listener call or validation rule used.
class FlagRules(
    @JvmField val kind: Int
) : ObjectAction, ListValidator, CompletionCallback {
    /**
     * The event and flag arguments are discarded, and only kind is stored.
     */
    constructor(kind: Int, event: AdLifecycle.Event, flag: Boolean) : this(kind)

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> (listener as AdLifecycle).onDrmKeysLoaded()
            else -> (listener as AdLifecycle).onPlayerReleased()
        }
    }

    /**
     * Kind 22 needs a Double above zero, so 0.0 fails. Unlisted kinds need a Double from 0.0 to
     * 1.0, so 1.5 fails. A null or wrongly typed value makes the cast throw.
     */
    override fun test(value: Any?): Boolean = when (kind) {
        2 -> (value as Long) >= 0L
        11 -> (value as Long) >= 0L
        21 -> (value as Long) >= 0L
        22 -> (value as Double) > 0.0
        24 -> (value as Long) >= 0L
        26 -> (value as Long) >= 0L
        else -> (value as Double).let { it >= 0.0 && it <= 1.0 }
    }

    /**
     * Every branch gives the same result: any kind accepts a list with one or more elements and
     * rejects an empty one.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        0 -> values.size >= 1
        1 -> values.size >= 1
        4 -> values.size >= 1
        5 -> values.size >= 1
        6 -> values.size >= 1
        7 -> values.size >= 1
        8 -> values.size >= 1
        9 -> values.size >= 1
        10 -> values.size >= 1
        12 -> values.size >= 1
        13 -> values.size >= 1
        16 -> values.size >= 1
        17 -> values.size >= 1
        18 -> values.size >= 1
        19 -> values.size >= 1
        20 -> values.size >= 1
        23 -> values.size >= 1
        25 -> values.size >= 1
        27 -> values.size >= 1
        else -> values.size >= 1
    }
}
