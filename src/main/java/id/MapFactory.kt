package id

import hd.KeyValue

/**
 * Builds maps from key/value entries, keeping their order.
 */
object MapFactory {
    @JvmStatic
    fun <K, V> mapOf(vararg entries: KeyValue<K, V>): Map<K, V> =
        LinkedHashMap<K, V>().apply { entries.forEach { put(it.key, it.value) } }
}

/**
 * The list without its first element.
 */
fun <T> List<T>.tail(): List<T> = drop(1)
