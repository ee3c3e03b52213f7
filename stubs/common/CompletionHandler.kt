// Stand-in for a library's completion handler and logger (renamed package common) that androidx/activity/b0_2 implements and calls.
package common

class CompletionHandler {
    interface CompletionCallback {
        fun invoke(o: Any?)
    }
}

object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
