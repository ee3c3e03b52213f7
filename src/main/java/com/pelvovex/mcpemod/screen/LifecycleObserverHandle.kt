/*
 * Pairs a lifecycle owner with one observer so that dispose removes exactly that observer again.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    val owner: LifecycleOwner,
    val observer: LifecycleObserver
) : b0.v0_2 {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
