package androidx.activity

import android.view.View
import functions.FallbackAvailableCallback

// Returns the view's parent when that parent is itself a view.
class d0_2 : kotlin.jvm.internal.l_2(1), FallbackAvailableCallback {
    override fun invoke(p1: Any?): Any? {
        (p1 as View)
        // This gives null when there is no parent or the parent is not a View, as at the top of a
        // hierarchy.
        return (p1.parent as? View)
    }

    companion object {
        @JvmField
        val e = d0_2()
    }
}
