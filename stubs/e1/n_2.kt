// Stand-in for an obfuscated Compose UI helper: a(modifier) is materializerOf(modifier), applying it to the node just created.
package e1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b0.k_2
import b0.s2_2

object n_2 {
    /**
     * Unlike Compose's materializerOf, this ignores the updater and the int, and the cast throws
     * for any composer that is not a k_2.
     */
    @JvmStatic
    fun a(modifier: Modifier): (s2_2, Composer, Int) -> Unit = { _, composer, _ ->
        (composer as k_2).applyToCurrentNode(modifier)
    }
}
