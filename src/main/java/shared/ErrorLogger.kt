/*
 * Wraps Collections.singletonMap for a Pair2, giving an immutable map with one entry.
 */
package shared

import base.Pair2

/**
 * Map helper: a map of one pair.
 */
object ErrorLogger {
    @JvmStatic
    fun <K, V> singletonMap(pair: Pair2<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)
}
