/*
 * Returned from a DisposableEffect, so when the effect leaves composition dispose() detaches the
 * observer from the owner's lifecycle.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(val owner: LifecycleOwner, val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }

}
