/*
 * Builds an insertion-ordered map from pairs; a repeated key keeps its first position but takes
 * its last value.
 */
package id


/**
 * Builds maps from key/value entries, keeping their order.
 */
object MapFactory {
    @JvmStatic
    fun <K, V> mapOf(vararg entries: Pair<K, V>): Map<K, V> =
        LinkedHashMap<K, V>().apply { entries.forEach { put(it.first, it.second) } }
}

/**
 * The list without its first element.
 */
fun <T> List<T>.tail(): List<T> = drop(1)
