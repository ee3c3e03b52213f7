// Stand-in for InMobi SDK obfuscated internals that the merged runnables d0_2, SwitchRunnable, TaskRunner and DispatchTask call.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo

open class b8_2

open class c7_2

open class d2_2

open class f2_2 {
    open class b_2 {
        companion object {
            @JvmStatic
            fun a(target: d2_2?, handler: android.os.Handler?, listener: b_2?) {}
        }
    }

    companion object {
        @JvmStatic
        fun c(placement: String, flag: Boolean) {}
    }
}

open class f_2

open class d7_2 {
    companion object {
        @JvmStatic
        fun a(value: Any?, target: d7_2?) {}
    }
}

open class x0_2 {
    companion object {
        @JvmStatic
        fun b(target: f_2?, value: String?) {}
    }
}

open class xa_2 {
    companion object {
        @JvmStatic
        fun b(url: String?, params: Map<*, *>?) {}
    }
}

open class gc_2

open class t5_2 {
    companion object {
        @JvmStatic
        fun a(target: t5_2, value: b8_2) {}
    }
}

open class w9_2 {
    companion object {
        @JvmStatic
        fun a(target: w9_2?) {}
    }
}

open class y7_2 {
    companion object {
        @JvmStatic
        fun z(target: y7_2, info: AdMetaInfo) {}

        @JvmStatic
        fun D(target: y7_2?) {}

        @JvmStatic
        fun B(target: y7_2?, flag: Boolean) {}
    }
}

open class d8_2 {
    companion object {
        @JvmStatic
        fun a(target: d8_2?) {}
    }
}

open class g1_2 {
    companion object {
        @JvmStatic
        fun a(target: g1_2?) {}
    }
}

open class j1_2 {
    companion object {
        @JvmStatic
        fun g(target: j1_2?) {}

        @JvmStatic
        fun c(target: j1_2) {}

        @JvmStatic
        fun a(target: j1_2, view: w9_2, code: Int) {}
    }
}

open class n5_2 {
    companion object {
        @JvmStatic
        fun a(target: n5_2?, view: w9_2?, context: android.content.Context?) {}

        @JvmStatic
        fun e(target: n5_2?) {}

        @JvmStatic
        fun c(target: n5_2) {}
    }
}

open class p5_2 {
    companion object {
        @JvmStatic
        fun c(target: p5_2?, first: String?, second: String?) {}

        @JvmStatic
        fun a(target: p5_2?) {}
    }
}

open class r1_2 {
    companion object {
        @JvmStatic
        fun a(target: r1_2?) {}
    }
}

open class v6_2 {
    companion object {
        @JvmStatic
        fun a(target: gc_2?) {}
    }
}

open class n6 {
    companion object {
        @JvmStatic
        fun a(target: n6) {}
    }
}

open class q6_2 {
    companion object {
        @JvmStatic
        fun e(target: q6_2) {}
    }
}

open class v2_2 {
    companion object {
        @JvmStatic
        fun a(target: v2_2) {}
    }
}

open class yb_2 {
    companion object {
        @JvmStatic
        fun a(target: yb_2) {}
    }
}

open class k0_2 {
    object c {
        @JvmStatic
        fun a(target: k0_2?) {}
    }
}

open class t1_2 {
    companion object {
        @JvmStatic
        fun a(target: t1_2, value: u1_2) {}

        /** The delayed step of ads.mediation.DelayedTask's other branch: does nothing here. */
        @JvmStatic
        fun a(target: t1_2, delay: Long) {}
    }
}

open class u1_2

/** A failure wrapper and its listener, for androidx/activity/CommonUtils.notifyFailure. */
open class z1_2(@JvmField val exception: Exception)

interface z2_2 {
    fun a(failure: z1_2)
}

/** The InMobi step that takes the app-set id (the merged class MediaComponentFactory hands it on). */
open class s0_2 {
    companion object {
        @JvmField
        var appSetIdInfo: com.google.android.gms.appset.AppSetIdInfo? = null

        @JvmStatic
        fun a(info: com.google.android.gms.appset.AppSetIdInfo?) {
            appSetIdInfo = info
        }
    }
}

/** The SDK's step that runs a deferred action (the merged runnable DelayedTask hands one to it): it runs it. */
open class b0_2 {
    companion object {
        @JvmStatic
        fun c(action: actions.DelayedAction<*>) {
            action.invoke()
        }
    }
}

/** An InMobi internal view whose clicks the merged click listener DestroyClickListener hands on. */
open class p4_2 {
    companion object {
        @JvmStatic
        fun a(target: p4_2, view: android.view.View) {}
    }
}
