// Stand-in for the mediation library's listener bookkeeping and event reporter that the merged runnables DispatchTask (kind 3) and SwitchRunnable (kind 18) use.
package events

open class CompletionHandler {
    class ListenerEntry(@JvmField val listener: Any?) {
        @JvmField
        var done = false
        @JvmField
        var pending = false
        @JvmField
        var loader: LoadState = LoadState()
    }

    /** The registered listeners, the callback handed each one's collected codes, and what ends a delivery round early. */
    @JvmField
    val entries = java.util.concurrent.CopyOnWriteArraySet<ListenerEntry>()
    @JvmField
    var callback: FlagsCallback = FlagsCallback { _, _ -> }
    @JvmField
    var stopper: Stopper = Stopper { false }

    fun interface FlagsCallback {
        fun invoke(listener: Any?, codes: List<Int>)
    }

    fun interface Stopper {
        fun shouldStop(): Boolean
    }

    fun interface CompletionCallback {
        fun invoke(listener: Any?)
    }
}

/** The event codes collected for one listener (MessageHandler kind 5 builds and resets them, DispatchTask kind 3 adds). */
open class LoadState : ArrayList<Int>() {
    fun build(): List<Int> = ArrayList(this)

    class EmptyLoad : LoadState()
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
