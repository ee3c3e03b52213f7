/*
 * Draws the screen for one mod, in the same layout as ModListScreen. It loads the mod list, picks
 * the entry at MathUtils.detectThisModIndex, and shows the mod's title. A single lazy list item
 * holds VungleCachedBannerAd instead of ErrorMapper. The effect registers a Mod3ScreenObserver on
 * the current lifecycle owner and removes it on dispose.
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

object ModListScreenAlt {
    @Composable
    fun Content(mainActivity: MainActivity) {
        // Not wrapped in remember, so the list is loaded again each time this composable
        // recomposes.
        val modList = loadModList(mainActivity)
        val mod = modList.mods[MathUtils.detectThisModIndex(mainActivity)]

        TintedIcon(0.8f)
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            TitleScreen(mainActivity = mainActivity, title = mod.title)

            LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                item {
                    VungleCachedBannerAd(activity = mainActivity, mod = mod)
                }
            }
            LargeSpacer()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // A change of lifecycle owner disposes this effect, which removes the old observer before
        // a new one is added.
        DisposableEffect(lifecycleOwner) {
            val observer = Mod3ScreenObserver(mainActivity)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
