// Stand-in for the player library's obfuscated track selector (u8.e_2) whose track-info factory the merged class ads.mediation.CallbackAdapter implements.
package u8

open class e_2 {
    /** The selector's parameters. */
    open class c_2

    /** One track of a group as the selector rates it. */
    open class f_2(
        @JvmField val rendererIndex: Int,
        @JvmField val group: e8.m0_2,
        @JvmField val trackIndex: Int,
        @JvmField val parameters: c_2,
        @JvmField val support: Int,
        @JvmField val language: String?
    )

    open class g_2 {
        /** Makes the rated tracks of one group. */
        interface a_2 {
            fun b(i: Int, group: e8.m0_2, supports: IntArray): e9.j0_2
        }
    }

    companion object {
        /** The selector's default ordering. */
        @JvmField
        val j: Any? = null
    }
}
