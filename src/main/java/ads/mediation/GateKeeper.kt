/*
 * A single-method function type, so a lambda returning an AdapterStatus can serve as one.
 */
package ads.mediation

/**
 * Tells whether a network's status allows its fallback ([AdapterStatus.TRUE] closes the gate).
 */
fun interface GateKeeper {
    operator fun invoke(): AdapterStatus
}
