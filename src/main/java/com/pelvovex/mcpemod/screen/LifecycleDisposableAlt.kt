/*
 * Same as LifecycleDisposable: dispose() removes the observer from the owner's lifecycle when the
 * Compose effect that returned it is disposed.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposableAlt(val owner: LifecycleOwner, val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }

}
