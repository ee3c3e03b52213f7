// Stand-in for the player library's obfuscated DRM session internals that the merged runnables d0_2 (kind 18), TaskRunner (kind 12), CallbackRunner (kind 12) and FirstClickListener (kind 2) use.
package com.google.android.exoplayer2.drm

/** The DRM session a drm.DrmSessionProvider hands out. */
open class f_2 {
    interface b_2 {
        fun release()
    }
}

open class e_2 {
    open fun y(first: Any?, second: Any?) {}

    open fun q(first: Any?, second: Any?) {}

    open fun k() {}

    open fun F(index: Int, period: Any?, code: Int) {}

    class a_2(@JvmField val a: Int, @JvmField val b: Any?) {
        fun a() {}

        fun b() {}
    }
}

open class b_2 {
    @JvmField
    val n: MutableCollection<d_2> = ArrayList()
    @JvmField
    var p = 0
    @JvmField
    var t: android.os.Looper? = null

    open fun e(looper: android.os.Looper, c: Any?, format: Any?, flag: Boolean): c_2? = null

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
