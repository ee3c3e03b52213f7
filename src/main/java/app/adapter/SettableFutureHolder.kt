/*
 * An interface exposing a single read-only value of type T.
 */
package app.adapter

interface SettableFutureHolder<T> {
    val value: T
}
