// Stand-in for a library's completion handler and logger (renamed package common) that androidx/activity/b0_2 implements and calls.
package common

class CompletionHandler {
    interface CompletionCallback {
        fun invoke(o: Any?)
    }

    /** Hands a set of flags to a target (the merged class TypedCallback implements it). */
    interface EventDispatcher {
        fun dispatchEvents(target: Any?, flags: FlagSet)
    }
}

object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

/** A set of int flags. */
class FlagSet(@JvmField val flags: IntArray = IntArray(0)) {
    fun contains(flag: Int): Boolean = flags.contains(flag)
}

object Log {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
