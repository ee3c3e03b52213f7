/*
 * Shows the more screen: a title above a scrolling list of the more items. A MoreScreenObserver
 * stays attached to the current lifecycle owner for as long as the screen is composed.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R

@Composable
fun MoreScreen(mainActivity: MainActivity) {
    TintedIcon(0.8f)
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleScreen(mainActivity, stringResource(R.string.screen_more_title))
        // weight(1f) gives the list all the height left under the title, so its content scrolls
        // within that space.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            item { MoreItemsContent(mainActivity) }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the owner. If the owner changes, the disposer removes the observer
    // from the old owner before a new observer is added.
    DisposableEffect(lifecycleOwner) {
        val observer = MoreScreenObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable3(lifecycleOwner, observer)
    }
}
