/*
 * Undoes a lifecycle registration when a Compose DisposableEffect ends, by removing the held
 * observer from the owner's lifecycle.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable2(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
