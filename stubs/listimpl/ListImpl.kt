// Stand-in for the persistent-list implementation (kotlinx.collections.immutable internals) that cyvalia's builder names.
package listimpl

class ListImpl {
    fun interface Mutation {
        fun mutate(list: MutableList<Any?>)
    }
}

class ListBuilder(val elements: List<Any?>)
