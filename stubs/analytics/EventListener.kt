// Stand-in for a listener contract (a library's, renamed package) that the merged class androidx/activity/b0_2 calls.
package analytics

interface EventListener {
    fun onEvent()

    /** The event a merged listener is built with. */
    class Event
}
