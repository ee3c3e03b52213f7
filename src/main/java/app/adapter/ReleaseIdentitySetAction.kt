/*
 * A no-argument action that passes the first c entries of identitySet's array d to target.s in
 * index order; entries beyond c are skipped.
 */
package app.adapter

import kotlin.jvm.internal.Lambda

class ReleaseIdentitySetAction(
    @JvmField val target: p0_2,
    @JvmField val identitySet: c0.c_2<Any>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val set = identitySet
        val values = set.d
        val size = set.c
        for (i in 0 until size) {
            val value = values[i]
            target.s(value as Any)
        }
    }
}
