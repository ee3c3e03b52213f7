package hd

/**
 * A key with its value, the entry the map helpers build maps from.
 */
class KeyValue<K, V>(@JvmField val key: K, @JvmField val value: V)
