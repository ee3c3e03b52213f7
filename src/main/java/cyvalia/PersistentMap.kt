/*
 * Declares a read-only map that hands out a mutable builder, and the builder's build yields a
 * PersistentMap again.
 */
package cyvalia

interface PersistentMap<K, V> : Map<K, V> {
    fun builder(): PersistentMapBuilder<K, V>

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
