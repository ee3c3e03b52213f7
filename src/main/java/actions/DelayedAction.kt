/*
 * A task that produces its result of type T only when invoke is called.
 */
package actions

/**
 * Work that runs later and reports a result.
 */
interface DelayedAction<T> {
    fun invoke(): T
}
