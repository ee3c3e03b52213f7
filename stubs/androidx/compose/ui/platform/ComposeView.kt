// Stand-in for Compose's ComposeView: a FrameLayout whose children are what its content composes (rebuilt on every pass).
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import b0.k_2

class ComposeView(context: Context) : FrameLayout(context) {
    var composer: k_2? = null
        private set

    /** Composes now; later passes follow state changes and navigation. The context must be a LifecycleOwner (an activity). */
    fun setContent(content: () -> Unit) {
        // Compose instead finds the lifecycle owner in the view tree.
        val composition = composer?.takeUnless { it.isDisposed }
            ?: k_2(context, this, context as LifecycleOwner).also { composer = it }
        composition.setContent(content)
    }

    fun disposeComposition() {
        composer?.dispose()
        composer = null
    }
}
