// Stand-in for the mediation library's listener bookkeeping and event reporter that the merged runnables DispatchTask (kind 3) and SwitchRunnable (kind 18) use.
package events

open class CompletionHandler {
    class ListenerEntry(@JvmField val listener: Any?) {
        @JvmField
        var done = false
        @JvmField
        var pending = false
        @JvmField
        val loader = ArrayList<Int>()
    }

    fun interface CompletionCallback {
        fun invoke(listener: Any?)
    }
}

open class EventReporter {
    open fun report() {}
}

/** An event that androidx/activity/CommonUtils forwards. */
open class Event

/** Sends events with a count; it keeps what it was sent. */
open class EventSender {
    @JvmField
    val sent = ArrayList<Pair<Event, Int>>()

    open fun send(event: Event, count: Int) {
        sent.add(event to count)
    }
}

/** A list of listeners and the event handed to each (the merged class ActionDispatcher implements the event). */
class ListenerList {
    fun interface Event {
        fun invoke(listener: Any?)
    }
}
