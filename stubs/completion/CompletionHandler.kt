// Stand-in for a listener-set event contract (a library's, renamed package) that androidx/activity/CommonUtils implements.
package completion

class CompletionHandler {
    interface CompletionCallback {
        fun invoke(lifecycle: Any?)
    }
}
