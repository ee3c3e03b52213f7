// Stand-in for a failure/warning listener contract (a library's, renamed package) that androidx/activity/CommonUtils implements.
package listeners

interface ListenerEvent {
    fun onFailure(exception: Exception)

    fun onWarning(exception: Exception)
}

/** A listener told when a load completes (the merged runnable ForwardingRunnable hands one to the Yandex image loader). */
interface CompletionListener
