/*
 * A one-argument action that hands each value it receives to target.a.
 */
package app.adapter

import kotlin.jvm.internal.Lambda

class ValueForwarder(
    @JvmField val target: p0_2
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(value: Any) {
        target.a(value)
    }

}
