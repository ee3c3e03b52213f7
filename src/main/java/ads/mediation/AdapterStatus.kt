/*
 * A three-state flag that lets callers tell an unchecked adapter from a failed one.
 */
package ads.mediation

/**
 * Whether an adapter (or an ad unit) is usable: TRUE, FALSE, or not known yet (UNDEFINED).
 */
enum class AdapterStatus {
    UNDEFINED, TRUE, FALSE
}
