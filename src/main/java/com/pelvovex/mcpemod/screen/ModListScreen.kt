/*
 * Draws the screen for one mod. It loads the mod list, picks the entry at the index from
 * MathUtils.detectThisModIndex, and shows a tinted icon behind a centered column. The column holds
 * the mod's title, a lazy list with a single ErrorMapper item, and a trailing spacer. A
 * DisposableEffect ties a ModImgScreenObserver to the current lifecycle owner for as long as the
 * screen is composed.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.pelvovex.mcpemod.MainActivity
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import common.MathUtils

object ModListScreen {
    @Composable
    fun Content(mainActivity: MainActivity) {
        // Called in the composable body without remember, so the list is loaded again on every
        // recomposition.
        val modList = loadModList(mainActivity)
        val mod = modList.mods[MathUtils.detectThisModIndex(mainActivity)]

        TintedIcon(0.8f)
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            TitleScreen(mainActivity = mainActivity, title = mod.title)

            LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                item {
                    ErrorMapper(activity = mainActivity, mod = mod)
                }
            }
            LargeSpacer()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner: a new owner disposes the old effect first, and the removal in
        // onDispose keeps observers from piling up.
        DisposableEffect(lifecycleOwner) {
            val observer = ModImgScreenObserver(mainActivity)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
