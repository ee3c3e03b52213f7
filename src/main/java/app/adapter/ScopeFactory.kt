/*
 * Holds a NO_VALUE sentinel object and builds a j0_2, passing parent first, then target.
 */
package app.adapter

object Placeholder {

    @JvmField
    val NO_VALUE = Any()

    @JvmStatic
    fun createScope(
        target: a_2,
        parent: h0_2
    ): j0_2 {
        return j0_2(parent, target)
    }
}
