/*
 * Declares single-letter operations that implementers must supply, taking keys, values, factories
 * and effect lambdas. It also declares a companion Empty sentinel, a fresh anonymous object that
 * prints as "Empty" and equals only itself.
 */
package app.adapter

import kotlin.coroutines.CoroutineContext

interface Composer {
    fun A(): Int

    fun B()

    fun C()

    fun D(value: Any?): Boolean

    fun a(value: Boolean): Boolean

    fun b(): Boolean

    fun c(value: Boolean)

    fun d(key: Int): k_2

    fun e(): Boolean

    fun f(): d_2<*>

    fun g(): CoroutineContext

    fun <T> h(factory: () -> T)

    fun i(): w1_2

    fun j()

    fun k(key: a2_2): Any?

    fun l(value: Any?)

    fun <V, T> m(value: V, block: (T, V) -> Unit)

    fun n()

    fun o()

    fun p(): d2_2

    fun q()

    fun r(key: Int)

    fun s(): Any?

    fun t(): u2_2

    fun u(effect: () -> Unit)

    fun v(value: Any?)

    fun w(key: Int, value: Any?)

    fun x()

    fun y(scope: c2_2)

    fun z()

    companion object {
        val Empty: Any = object {
            override fun toString(): String = "Empty"
        }
    }
}
