// Stand-in for function types (a library's, renamed package) that the merged classes of androidx/activity implement and call.
package functions

interface FallbackAvailableCallback : (Any?) -> Any?

/** A function of no arguments (a library's, renamed package), the fallback androidx/activity/b0_2.d calls. */
interface DelayedAction {
    fun invoke(): Any?
}
