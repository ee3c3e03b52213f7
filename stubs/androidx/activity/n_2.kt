// Stand-in for androidx.activity's obfuscated reporter whose deferred step the merged runnable SwitchRunnable (kind 1) calls.
package androidx.activity

open class n_2 {
    companion object {
        @JvmStatic
        fun a(target: n_2?) {}
    }
}
