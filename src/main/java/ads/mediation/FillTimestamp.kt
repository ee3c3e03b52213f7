/*
 * Wraps a fill time in milliseconds; Local is the only subclass here.
 */
package ads.mediation

/**
 * When a fill was obtained, in milliseconds; [Local] is a time taken on this device.
 */
abstract class FillTimestamp(val millis: Long) {
    class Local(millis: Long) : FillTimestamp(millis)
}
