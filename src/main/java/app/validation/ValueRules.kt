/*
 * Selects behaviour from the fixed kind. invoke calls the session-acquired callback for kind 0 and
 * the session-released callback for any other kind. test checks one value by a per-kind type and
 * bound, and isValid checks the size of a list.
 */
package app.validation

import ac.ListValidator
import ac.ObjectAction
import y8.CompletionHandler.CompletionCallback

// One shared implementation; kind selects the listener call or validation rule used.
class ValueRules(
    @JvmField val kind: Int
) : ObjectAction, ListValidator, CompletionCallback {
    /**
     * The event argument is dropped, and only kind is stored.
     */
    constructor(event: AdLifecycle.Event, kind: Int) : this(kind)

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> (listener as AdLifecycle).onDrmSessionAcquired()
            else -> (listener as AdLifecycle).onDrmSessionReleased()
        }
    }

    /**
     * Only kind 18 needs a Long strictly above zero, so 0 fails there while kinds 2 and 24 accept
     * it. Unlisted kinds need a non-empty String.
     */
    override fun test(value: Any?): Boolean = when (kind) {
        2 -> (value as Long) >= 0L
        5 -> (value as Long) >= 0L
        6 -> (value as Long) >= 0L
        7 -> (value as String).isNotEmpty()
        8 -> (value as String).isNotEmpty()
        9 -> (value as String).isNotEmpty()
        10 -> (value as Long) >= 0L
        14 -> (value as String).isNotEmpty()
        18 -> (value as Long) > 0L
        19 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
        24 -> (value as Long) >= 0L
        else -> (value as String).isNotEmpty()
    }

    /**
     * All branches give the same answer: true for one or more elements, false for an empty list.
     */
    override fun isValid(values: List<*>): Boolean = when (kind) {
        0 -> values.size >= 1
        13 -> values.size >= 1
        17 -> values.size >= 1
        20 -> values.size >= 1
        21 -> values.size >= 1
        22 -> values.size >= 1
        23 -> values.size >= 1
        26 -> values.size >= 1
        27 -> values.size >= 1
        28 -> values.size >= 1
        else -> values.size >= 1
    }
}
