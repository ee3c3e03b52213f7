// Stand-in for the player library's obfuscated DRM session internals that the merged runnables d0_2 (kind 18) and TaskRunner (kind 12) use.
package com.google.android.exoplayer2.drm

open class e_2 {
    open fun q(first: Any?, second: Any?) {}

    class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
}

open class b_2 {
    @JvmField
    val n: MutableCollection<d_2> = ArrayList()

    interface c_2 {
        fun b(value: Any?)
    }

    class d_2(@JvmField val `this$0`: b_2) {
        @JvmField
        var c: Any? = null
        @JvmField
        var d: c_2? = null
        @JvmField
        var e = false
    }
}
