// Stand-in for myTarget SDK obfuscated internals that the merged runnables d0_2 (kinds 26, 27) and TaskRunner (kinds 24, 25) call.
package com.my.target

import android.content.Context

open class e5_2 {
    open class d_2 {
        companion object {
            @JvmStatic
            fun a(target: d_2, value: String) {}
        }
    }
}

open class l9_2 {
    companion object {
        @JvmStatic
        fun b(target: l9_2, context: Context) {}
    }
}

open class d2_2 {
    companion object {
        @JvmStatic
        fun b(target: d2_2) {}
    }
}

open class h8_2 {
    companion object {
        @JvmStatic
        fun a(context: Context) {}
    }
}
