/*
 * A three-state override whose value maps to a nullable Boolean, with null meaning no override.
 */
package ads.mediation

/** Whether auto-requesting differs from the global setting for a placement; UNDEFINED when it does not. */
enum class AutoRequestState(val value: Boolean?) {
    UNDEFINED(null), TRUE(true), FALSE(false)
}
