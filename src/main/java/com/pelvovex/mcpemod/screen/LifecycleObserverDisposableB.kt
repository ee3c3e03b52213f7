/*
 * Same shape as LifecycleObserverDisposable: dispose hands the stored observer to the stored
 * owner's lifecycle.c.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.l_2
import androidx.lifecycle.n_2
import b0.v0_2

class LifecycleObserverDisposableB(
    val lifecycleOwner: n_2,
    val observer: l_2
) : v0_2 {
    override fun dispose() {
        lifecycleOwner.lifecycle.c(observer)
    }
}
