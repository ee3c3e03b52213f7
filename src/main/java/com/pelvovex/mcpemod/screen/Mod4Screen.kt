/*
 * Shows the download screen for one mod taken from the cached catalogue and attaches a lifecycle
 * observer to it. The layout has a title, a scrollable text list that takes all spare height, and
 * a bottom spacer. The observer is built from the activity and the chosen mod, added to the
 * current lifecycle owner, and removed again through the disposable that the effect returns.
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
import app.ui.compose.LargeSpacer
import app.ui.compose.Text
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import common.MathUtils

/**
 * Download screen of the selected mod; its observer starts the download, whose result leads to
 * the Mod5 screen or to the retry / cancel dialog.
 */
@Composable
fun Mod4Screen(mainActivity: MainActivity) {
    val modList = loadModList(mainActivity)
    // The index comes from MathUtils.detectThisModIndex. A value outside 0 until mods.size throws
    // IndexOutOfBoundsException before anything is drawn.
    val mod = modList.mods[MathUtils.detectThisModIndex(mainActivity)]

    TintedIcon(0.8f)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleScreen(mainActivity, mod.title)
        // weight(1f) gives the list all the height left after the title and the spacer, which
        // keeps the spacer at the bottom.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            item { Text(stringResource(R.string.mod_downloading)) }
        }
        LargeSpacer()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = Mod4ScreenObserver(mainActivity, mod)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect block must end with this disposable, which Compose runs when the key changes
        // or the screen leaves composition.
        LifecycleObserverDisposable2(lifecycleOwner, observer)
    }
}
