// Stand-in for obfuscated ComposeUiNode.Companion (g1.e_2.a_2): the node constructor and the setters compiled layouts call.
package g1

import android.widget.LinearLayout
import b0.k_2
import u.ColumnMeasurePolicy

object e_2 {
    object a_2 {
        /** Constructor: a layout node is a LinearLayout (its policy makes it a column). */
        @JvmField
        val b_4: () -> Any? = { LinearLayout(k_2.current().context) }

        /** SetMeasurePolicy */
        @JvmField
        val f_4: (Any?, Any?) -> Unit = { node, policy ->
            if (node is LinearLayout && policy is ColumnMeasurePolicy) {
                // Any other node or policy is ignored here, while Compose's SetMeasurePolicy sets
                // any policy on the node.
                node.orientation = LinearLayout.VERTICAL
                node.gravity = policy.arrangement.gravity or policy.alignment.gravity
            }
        }

        /** SetResolvedCompositionLocals (nothing to keep on a view) */
        @JvmField
        val e_4: (Any?, Any?) -> Unit = { _, _ -> }

        /** SetCompositeKeyHash (nothing to keep on a view) */
        @JvmField
        val i: (Any?, Any?) -> Unit = { _, _ -> }
    }
}

/** Stand-in for Compose's set of layout nodes to measure (DepthSortedSet): a adds, b tells whether it holds a node, d removes. */
class m_2 {
    /**
     * Nodes keep insertion order here, while Compose's DepthSortedSet orders them by depth.
     */
    private val nodes = LinkedHashSet<androidx.compose.ui.node.e_2>()

    fun a(node: androidx.compose.ui.node.e_2) {
        nodes.add(node)
    }

    fun b(node: androidx.compose.ui.node.e_2): Boolean = node in nodes

    fun d(node: androidx.compose.ui.node.e_2): Boolean = nodes.remove(node)
}
