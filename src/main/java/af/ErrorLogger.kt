package af

import hd.KeyValue

/**
 * Map helper: a map of one entry.
 */
object ErrorLogger {
    @JvmStatic
    fun <K, V> mapOf(entry: KeyValue<K, V>): Map<K, V> = java.util.Collections.singletonMap(entry.key, entry.value)
}
