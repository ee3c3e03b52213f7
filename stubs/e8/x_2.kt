// Stand-in for the player library's obfuscated event dispatcher that the merged runnables h0_2 (kind 2) and inmobi.CallbackTask (mode 5) call.
package e8

open class x_2 {
    open fun x(window: Int, period: Any?, info: p_2?, payload: s_2?) {}

    open fun t(window: Int, period: Any?, payload: s_2?) {}

    class a_2(@JvmField val a: Int, @JvmField val b: Any?)
}

open class p_2

/** A track group: [c] tracks. */
open class m0_2(@JvmField val c: Int = 0)

open class s_2

/** A media period holder whose period the merged class ExtractorFactory releases. */
open class e0_2 {
    class b_2(@JvmField val b: Period)

    open class Period {
        open fun release() {}
    }
}
