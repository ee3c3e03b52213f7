// Stand-in for an SDK's obfuscated view-state holder (package jb): j_2 holds a store d whose state g is copied (m_2.a, a data class copy) and set back (d.a), as ViewClickHandler's last branch calls them.
package jb

open class j_2(@JvmField val d: k_2)

open class k_2(@JvmField var g: m_2) {
    open fun a(state: m_2) {
        g = state
    }
}

open class m_2 {
    companion object {
        /** The state's copy with the given fields; fields not set by the mask keep the state's. */
        @JvmStatic
        fun a(state: m_2, b: Boolean, c: Int, d: Int, e: Any?, f: Any?, mask: Int): m_2 = state
    }
}
