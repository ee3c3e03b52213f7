// Stand-in for Compose's modifier-local key and provider node (renamed package) that androidx/activity/b_2.a reads.
package locals

class LocalKey(@JvmField val defaultFactory: () -> Any?)

interface LocalProviderNode {
    fun attachedNode(): androidx.compose.ui.e_2.c_2

    fun providedValues(): ProvidedValues

    /** The values a provider node holds. */
    class ProvidedValues {
        private val values = HashMap<LocalKey, Any?>()

        operator fun contains(key: LocalKey): Boolean = values.containsKey(key)

        fun read(key: LocalKey): Any? = values[key]

        fun put(key: LocalKey, value: Any?) {
            values[key] = value
        }
    }
}
