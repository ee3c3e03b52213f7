/*
 * Returns the held defaultValue, cast to the requested type, for every key, ignoring any fallback
 * given.
 */
package ads.mediation

class DefaultValueHolder(
    val defaultValue: ChainedValueStore
) : ChainedValueStore() {

    override fun <T> get(cacheKey: String): T {
        @Suppress("UNCHECKED_CAST")
        return defaultValue as T
    }

    override fun <T> get(cacheKey: String, fallbackValue: T?): T {
        @Suppress("UNCHECKED_CAST")
        return defaultValue as T
    }
}
