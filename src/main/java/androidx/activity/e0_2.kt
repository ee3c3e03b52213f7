package androidx.activity

import android.view.View
import functions.FallbackAvailableCallback

// Returns the back-pressed dispatcher owner stored in the view's tag, if any.
class e0_2 : kotlin.jvm.internal.l_2(1), FallbackAvailableCallback {
    override fun invoke(p1: Any?): Any? {
        p1 as View
        // A missing tag, or a tag of another type, gives null instead of throwing.
        return p1.getTag(com.chartboost.sdk.R.id_2.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
    }

    companion object {
        @JvmField
        val e = e0_2()
    }
}
