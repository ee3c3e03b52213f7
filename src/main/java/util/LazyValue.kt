/*
 * Builds value on first read through Kotlin's lazy, which is synchronized by default.
 */
package util

/** A value made on first use. */
open class LazyValue<T>(private val initializer: () -> T) {
    val value: T by lazy(initializer)
}
