// Stand-in for WorkManager's obfuscated alarm dispatcher step that the merged runnable SwitchRunnable (kind 7) calls.
package androidx.work.impl.background.systemalarm

open class c_2 {
    companion object {
        @JvmStatic
        fun c(target: c_2?) {}
    }
}
