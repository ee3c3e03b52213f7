/*
 * Gives null for a null map or a missing key instead of throwing.
 */
package ads.mediation

/** Map lookups that tolerate a missing map or key. */
object CollectionUtils {
    @JvmStatic
    fun lookup(map: Map<*, *>?, key: Any?): Any? = map?.get(key)
}
