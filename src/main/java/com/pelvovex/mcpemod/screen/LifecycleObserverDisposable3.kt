/*
 * Removes a lifecycle observer from the owner it was added to when a Compose DisposableEffect
 * leaves composition or restarts. This undoes the registration made in that effect.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable3(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
