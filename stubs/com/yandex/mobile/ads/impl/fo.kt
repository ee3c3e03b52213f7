// Stand-in for the Yandex Mobile Ads SDK's bundled player and image internals (obfuscated) that the merged classes a/p_2 and h/f0_2 implement and call.
package com.yandex.mobile.ads.impl

open class k9_2 {
    open class a_2
}

open class gt0 {
    open class c_2
}

open class m90 {
    fun interface a_2<T> {
        fun invoke(listener: T)
    }
}

open class q90

object fo {
    @JvmStatic
    fun b0(eventTime: k9_2.a_2?, loadInfo: q90?, mediaLoad: zc0?, listener: k9_2?) {}

    @JvmStatic
    fun Q(eventTime: k9_2.a_2?, reason: Int, oldPosition: gt0.c_2?, newPosition: gt0.c_2?, listener: k9_2?) {}
}

open class oq {
    companion object {
        @JvmStatic
        fun f(loader: Any?, range: oq?, key: String?, imageView: android.widget.ImageView?) {}

        @JvmStatic
        fun d(ref: kotlin.jvm.internal.y_2, range: oq, key: String, listener: listeners.CompletionListener) {}
    }
}

/** A download of the bundled player and its state listener (the merged class ActionDispatcher implements it). */
open class fz0 {
    interface b_2 {
        fun a(download: fz0, state: Int)
    }
}

/** A listener of the bundled player (the merged class TypedCallback implements it; none of its members is called). */
open class nh {
    interface a_2
}
