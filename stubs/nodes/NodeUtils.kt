// Stand-in for Compose's delegating node and node helpers (renamed package) that androidx/activity/b_2.a uses.
package nodes

import androidx.compose.ui.e_2
import vectors.GrowableVector

abstract class DelegatingNode : e_2.c_2() {
    @JvmField
    var delegate: e_2.c_2? = null
}

object NodeUtils {
    /** The layout node a provider node belongs to, when it knows one. */
    @JvmStatic
    fun layoutNodeOf(node: Any): androidx.compose.ui.node.e_2? = (node as? HasLayoutNode)?.layoutNode

    /** The last element, removed; null for an empty or missing stack. */
    @JvmStatic
    fun <T> popOrNull(stack: GrowableVector<T>?): T? = stack?.removeLastOrNull()

    interface HasLayoutNode {
        val layoutNode: androidx.compose.ui.node.e_2?
    }
}
