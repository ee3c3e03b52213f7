/*
 * Builds an immutable one-entry map from a pair; writes to it throw.
 */
package af


/**
 * Map helper: a map of one entry.
 */
object ErrorLogger {
    @JvmStatic
    fun <K, V> mapOf(entry: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(entry.first, entry.second)
}
