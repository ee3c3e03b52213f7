/*
 * Holds string-keyed values and resolves missing keys through a chain of fallback stores. Each
 * store first checks its own map, then asks its defaultValueProvider, and only then uses the
 * caller's default. Linking a provider first walks that provider's chain, so a link that would
 * loop back to this store is refused.
 */
package ads.mediation

abstract class ChainedValueStore {
    class ChainCycleException : Throwable()
    val values = HashMap<String, Any?>()

    @JvmField
    var defaultValueProvider: ChainedValueStore? = null

    internal open fun <T> get(key: String): T = get<T>(key, null)

    // The Java callers use the internal members' names from the SDK's own module.
    @JvmName("put\$fairbid_sdk_release") fun putFromJava(key: String, value: Any?) = put(key, value)
    @JvmName("get\$fairbid_sdk_release") fun <T> getFromJava(key: String, default: T?): T? = get(key, default)
    @JvmName("get\$fairbid_sdk_release") fun <T> getFromJava(key: String): T? = get(key)

    internal fun put(key: String, value: Any?) {
        values[key] = value
    }

    @Throws(ChainCycleException::class)
    fun setDefaultValueProvider(provider: ChainedValueStore) {
        // Throws ChainCycleException if this store is already reachable from the provider; e.g.
        // with B defaulting to A, making A default to B would make lookups loop forever.
        check(!provider.hasInChain(this)) {
            throw ChainCycleException()
        }
        defaultValueProvider = provider
    }

    fun hasInChain(store: ChainedValueStore): Boolean {
        // Follows provider links recursively, comparing by identity, and returns false at the
        // first store that has no provider.
        defaultValueProvider?.let {
            return it === store || it.hasInChain(store)
        }
        return false
    }

    internal open operator fun <T> get(key: String, default: T?): T {
        @Suppress("UNCHECKED_CAST")
        return ((values[key] ?: defaultValueProvider?.run { get<Any>(key) }) ?: default) as T
    }
}
