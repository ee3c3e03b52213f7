// Stand-in for the mediation library's pending ad task that the merged runnable SwitchRunnable (kind 16) runs.
package mediation

open class PendingAdTask {
    companion object {
        @JvmStatic
        fun runTask(task: PendingAdTask?) {}
    }
}
