// Stand-in for myTarget SDK obfuscated internals that the merged runnables d0_2, TaskRunner, CallbackRunner and app.compat's listeners call.
package com.my.target

import android.content.Context

open class b_2

open class u0_2 {
    companion object {
        @JvmStatic
        fun a(target: u0_2, banner: b_2, context: android.content.Context, value: String?) {}
    }
}

open class f9_2 {
    companion object {
        @JvmStatic
        fun c(target: f9_2?, bids: List<Any?>?, data: Map<String, String>?, context: android.content.Context?) {}

        /** The same step for one bid set (h/g0_2 kind 3). */
        @JvmStatic
        fun a(target: f9_2?, bids: d9_2?, data: Map<String, String>?, context: android.content.Context?) {}
    }
}

open class d9_2

open class w1_2 {
    companion object {
        @JvmStatic
        fun a(target: w1_2?, context: android.content.Context?) {}
    }
}

open class e5_2 {
    /** A step of the loader that the merged class ActionDispatcher runs. */
    open class e_2 {
        open fun a() {}
    }

    open class d_2 {
        companion object {
            @JvmStatic
            fun a(target: d_2, value: String) {}
        }
    }
}

open class l9_2 {
    fun interface a_2 {
        fun a(value: String?)
    }

    companion object {
        @JvmStatic
        fun b(target: l9_2, context: Context) {}

        @JvmStatic
        fun a(target: l9_2, value: String) {}
    }
}

open class d2_2 {
    interface a_2

    companion object {
        @JvmStatic
        fun b(target: d2_2) {}

        @JvmStatic
        fun a(target: d2_2, context: Context) {}
    }
}

open class h8_2 {
    companion object {
        @JvmStatic
        fun a(context: Context) {}
    }
}

open class t5_2 {
    companion object {
        @JvmStatic
        fun b(target: t5_2, progress: android.widget.ProgressBar) {}
    }
}

// Request/loader internals the merged listeners of app.compat call.
open class o_2

open class j2_2 : o_2()

open class r2_2 : o_2()

open class n4_2

open class f2_2 {
    companion object {
        @JvmStatic
        fun a(target: f2_2, config: n4_2, priceLevel: Float, provider: j2_2, eventName: String) {}

        @JvmStatic
        fun b(target: f2_2, config: n4_2, provider: j2_2, eventName: String) {}
    }
}

open class n2_2 {
    companion object {
        @JvmStatic
        fun b(target: n2_2, config: n4_2, priceLevel: Float, provider: r2_2, eventName: String) {}

        @JvmStatic
        fun a(target: n2_2, config: n4_2, provider: r2_2, eventName: String) {}
    }
}

open class j_2

open class p_2

open class d7_2

open class q_2 {
    interface b_2 {
        fun a(listenerRegistry: p_2, error: String?)
    }

    open class a_2 {
        companion object {
            @JvmStatic
            fun c(context: Context, settings: j_2, handler: a_2, listener: b_2, slotId: String, params: Map<*, *>) {
                listener.a(p_2(), null)
            }
        }
    }
}

open class v4_2 {
    interface a_2 {
        fun a(params: Map<*, *>)
    }
}

open class e1_2 {
    companion object {
        @JvmStatic
        fun a(dir: java.io.File, name: String): Boolean = false

        @JvmStatic
        fun b(dir: java.io.File, name: String): Boolean = false
    }
}

/** The SDK's logger. */
open class j9_2 {
    companion object {
        @JvmStatic
        fun a(message: String) {
            android.util.Log.d("myTarget", message)
        }
    }
}

/** Obfuscated myTarget parts that the merged class ActionDispatcher calls and implements. */
open class b0_2 {
    open class e_2 {
        interface a_2 {
            fun a()
        }
    }

    companion object {
        @JvmStatic
        fun g(target: b0_2) {}
    }
}

open class c4_2 {
    companion object {
        @JvmStatic
        fun a(target: c4_2, context: Context) {}
    }
}

open class d_2 {
    interface a_2 {
        fun a(context: Context)
    }
}

open class v0_2 {
    interface a_2 {
        fun a(active: Boolean)
    }
}

open class i6 {
    interface c_2 {
        fun d()
    }
}

open class l6 : o_2()

open class z8_2 : o_2()

open class o6 {
    companion object {
        @JvmStatic
        fun a(target: o6, active: Boolean) {}
    }
}

open class w8_2 {
    companion object {
        @JvmStatic
        fun a(target: w8_2, ad: z8_2, message: String) {}
    }
}

/** Obfuscated myTarget parts that the merged class TypedCallback calls and implements. */
open class b4_2 {
    interface b_2 {
        fun c()
    }

    open fun c() {}
}

open class b6 : o_2()

open class u9_2 {
    open fun b(active: Boolean) {}
}

open class w9_2 {
    interface a_2 {
        fun a(active: Boolean)
    }
}

/** Obfuscated myTarget parts that the merged classes CallbackRelay and ListenerAdapter call and implement. */
open class e6 {
    companion object {
        @JvmStatic
        fun c(target: e6, active: Boolean) {}
        @JvmStatic
        fun b(target: e6, view: android.view.View) {}
    }
}

open class h6_2 {
    open fun b() {}
}

open class r0_2 {
    open fun a() {}
}

open class p3_2 : o_2()

open class w2_2 : o_2()

open class s_2 {
    interface a_2 {
        fun a()
    }
    companion object {
        @JvmStatic
        fun a(target: s_2, view: android.view.View) {}
    }
}

// The loader and section steps the merged class FyberDebugDispatcher calls (kinds 17 and else of a()).
open class g5_2 {
    interface b_2 {
        interface a_2 {
            fun a()
        }
    }

    companion object {
        @JvmStatic
        fun g(target: g5_2) {}
    }
}

open class l2_2 {
    companion object {
        @JvmStatic
        fun a(target: l2_2) {}
    }
}

open class z6_2 {
    interface a_2 {
        fun a()
    }
}

open class q0_2 {
    interface a_2 {
        fun a(active: Boolean)
    }
}

open class u2_2 {
    interface b_2 {
        fun d()
    }
}

open class w3_2 {
    open fun k() {}
}

/** myTarget's instream research (its section result is handed to it). */
open class InstreamResearch {
    companion object {
        @JvmStatic
        fun a(research: InstreamResearch, section: w2_2?, error: String?) {}
    }
}

/** A myTarget internal view whose clicks the merged click listeners hand on (DestroyClickListener, ViewClickHandler). */
open class l7_2 {
    companion object {
        @JvmStatic
        fun a(target: l7_2, view: android.view.View) {}

        @JvmStatic
        fun c(target: l7_2, view: android.view.View) {}
    }
}

// The click hand-on the merged listener ViewClickHandler2 calls (kind 5).
open class t7_2 {
    companion object {
        @JvmStatic
        fun a(target: t7_2, view: android.view.View?) {}
    }
}
