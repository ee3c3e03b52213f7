/*
 * Draws only the tinted background and attaches a LoadScreenObserver to the current lifecycle.
 * Registration happens once per lifecycle owner, not on every recomposition, so a redraw does not
 * start a second fetch.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.compose.TintedIcon
import com.pelvovex.mcpemod.MainActivity

/**
 * The background alone while the catalogue loads; its observer starts the fetch, which moves on
 * to the main screen or shows the retry dialog.
 */
@Composable
fun LoadScreen(mainActivity: MainActivity) {
    TintedIcon()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LoadScreenObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable2(lifecycleOwner, observer)
    }
}
