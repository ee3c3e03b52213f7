// Stand-in for obfuscated Compose runtime internals (renamed into app.adapter) that the copies in app/adapter name: plain types with the members called.
package app.adapter

/** A restart group's scope (startRestartGroup's result). */
open class k_2

/** An applier of node changes. */
open class d_2<N>

/** The composition's local values. */
open class w1_2

/** A composition-local key. */
open class a2_2

/** The composition's current recompose scope holder. */
open class d2_2

/** A slot table reader's group. */
open class u2_2

/** A recompose scope. */
open class c2_2

/** A composition that records values read and released. */
open class p0_2 {
    @JvmField
    val recorded = ArrayList<Any>()

    open fun a(value: Any) {
        recorded.add(value)
    }

    open fun s(value: Any) {
        recorded.remove(value)
    }
}

/** A composition context. */
open class a_2

/** A parent coroutine context holder. */
open class h0_2

/** A coroutine scope of the composition, made from its parent and its context. */
open class j0_2(@JvmField val parent: h0_2, @JvmField val target: a_2)

/** The target a merged class pairs with a c0.f_2 (none of its members is called). */
open class _f
