// Stand-in for the player library's obfuscated renderer event dispatcher that the merged runnable d0_2 (kinds 16, 17) calls.
package f7

open class m_2 {
    interface Listener {
        fun c(name: String)

        fun o(error: Exception)

        fun f(error: Exception)
    }

    class a_2(@JvmField val b: Listener)
}
