// Stand-in for lifecycle-process's obfuscated process owner and lifecycle events that the merged runnable SwitchRunnable (kind 3) uses.
package androidx.lifecycle

open class i_2 {
    enum class a_2 { ON_PAUSE, ON_STOP }
}

open class v_2 {
    open class Registry {
        @JvmField
        var last: i_2.a_2? = null

        open fun f(event: i_2.a_2) {
            last = event
        }
    }

    @JvmField
    var c = 0
    @JvmField
    var d = 0
    @JvmField
    var e = true
    @JvmField
    var f = true
    @JvmField
    val h = Registry()
}
