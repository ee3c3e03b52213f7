// Stand-in for Compose's layout node under its R8 name (androidx/activity/b_2.a walks them): its node chain x (tail d, head e) and parent y().
package androidx.compose.ui.node

open class e_2 {
    @JvmField
    val x = NodeChain()
    @JvmField
    var parent: e_2? = null

    open fun y(): e_2? = parent

    class NodeChain {
        @JvmField
        var d: androidx.compose.ui.e_2.c_2? = null
        @JvmField
        var e: androidx.compose.ui.e_2.c_2 = object : androidx.compose.ui.e_2.c_2() {}
    }
}
