/*
 * Draws the main screen as a tinted icon and a column holding a lazy list with one MainScreenItems
 * item, and keeps a MainScreenObserver registered while in composition.
 */
package com.pelvovex.mcpemod.screen

import androidx.activity.p_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.compose.TintedIcon
import com.pelvovex.mcpemod.MainActivity

@Composable
fun MainScreen(mainActivity: MainActivity) {
    TintedIcon(
        0.8f
    )
    Column(modifier = c_2.b()) {

        LazyColumn(
            modifier = p_2.z(c_2.c())
        ) {
            item {
                MainScreenItems(mainActivity)
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner drops the old observer and adds a fresh one; adding to a
    // lifecycle already past CREATED still delivers ON_CREATE, so the observer runs on each
    // registration.
    DisposableEffect(lifecycleOwner) {
        val observer = MainScreenObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
