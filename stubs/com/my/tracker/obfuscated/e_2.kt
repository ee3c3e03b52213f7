// Stand-in for myTracker SDK obfuscated internals that the merged runnables d0_2 (kind 28) and TaskRunner (kind 27) call.
package com.my.tracker.obfuscated

import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution

open class e_2 {
    companion object {
        @JvmStatic
        fun b(listener: MyTracker.AttributionListener, attribution: MyTrackerAttribution) {
            listener.onReceiveAttribution(attribution)
        }
    }
}

open class q_2 {
    companion object {
        @JvmStatic
        fun b(target: q_2) {}

        @JvmStatic
        fun c(target: q_2, details: com.android.installreferrer.api.ReferrerDetails) {}
    }
}

open class a_2 {
    companion object {
        @JvmStatic
        fun a(target: a_2, activity: android.app.Activity) {}
    }
}

/** The completion step of a Play-services task that the merged class CallbackRelay hands on. */
open class o_2 {
    interface c_2 {
        fun a(task: com.google.android.gms.tasks.Task<*>)
    }

    object b_2 {
        @JvmStatic
        fun b(callback: c_2, task: com.google.android.gms.tasks.Task<*>) {
            callback.a(task)
        }
    }
}

/** A tracking request's parameters and processor, and the deferred send step the merged runnable h/g0_2 runs. */
open class w0_2

open class s0_2

open class w_2 {
    companion object {
        @JvmStatic
        fun b(context: android.content.Context?, params: w0_2?, listener: m_2?, processor: s0_2?) {}
    }
}
