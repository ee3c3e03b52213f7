// Stand-in for a library's list source (renamed package lists) whose provider the merged class CallbackRelay implements: it hands out a list.
package lists

class ListSource {
    interface Provider {
        fun getList(): List<*>
    }
}
