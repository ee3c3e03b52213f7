/*
 * Supplies wall-clock milliseconds through an open factory that subclasses can override.
 */
package ads.mediation

/** Timestamps for analytics events. */
object ClockSource {
    open class ClockFactory {
        open fun create(): Long = System.currentTimeMillis()

        fun a(): Long = create()
    }
}
