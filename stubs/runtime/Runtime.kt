// Stand-in for runtime internals named by library copies: the Compose runtime's element holder (cyvalia's set builder) and the layout library's (DivKit) runtime store (div/view).
package runtime

class ElementHolder {
    class Element(val value: Any?)
}

class RuntimeStorage {
    /** Named values of a running layout. */
    open class RuntimeStore {
        val values: MutableMap<String, Any?> = HashMap()

        companion object {
            @JvmField
            val DEFAULT = RuntimeStore()
        }
    }
}
