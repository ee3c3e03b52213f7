/*
 * Shares one instance whose name-to-endpoint map is a plain HashMap.
 */
package utils

/** The offer wall's cached server answers: the endpoints by name ("installs", ...). */
class CacheStore {
    val endpoints: MutableMap<String, String> = HashMap()

    companion object {
        @JvmField
        val instance = CacheStore()
    }
}
