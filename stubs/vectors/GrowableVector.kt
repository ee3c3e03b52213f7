// Stand-in for Compose's MutableVector (renamed package): a list over a growable array.
package vectors

class GrowableVector<T>(private var content: Array<T?>) {
    private var size = 0

    fun add(value: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = value
    }

    fun removeLastOrNull(): T? {
        if (size == 0) return null
        val value = content[--size]
        content[size] = null
        return value
    }
}
