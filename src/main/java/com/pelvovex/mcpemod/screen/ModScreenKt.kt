/*
 * Composes the detail screen of the selected mod. It loads the mod list into the global appData if
 * needed, picks the mod at MathUtils.thisModIndex, and shows its title plus a single
 * ModActionsItem. A ModScreenObserver stays registered on the current lifecycle owner for as long
 * as the screen remains composed.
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
import com.google.gson.Gson
import com.pelvovex.mcpemod.MainActivity
import common.MathUtils
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import model.ModList
import storage.appData

@Composable
fun ModScreen(mainActivity: MainActivity) {
    if(appData == null)
        appData = Gson().fromJson(
            mainActivity.getSharedPreferences("", 0).getString("DATA", ""),
            ModList::class.java
        )

    val listFile = appData!!.mods

    // -1 marks an unset index, which is then restored from the THIS_MOD_INDEX preference,
    // defaulting to 0.
    if(MathUtils.thisModIndex == -1) {
        val sharedPreferences = mainActivity.getSharedPreferences("", 0)
        MathUtils.thisModIndex = sharedPreferences.getInt("THIS_MOD_INDEX", 0)
    }

    // An index past the end of mods throws IndexOutOfBoundsException here.
    val mod = listFile[MathUtils.thisModIndex]

    TintedIcon(
        alpha = 0.8f
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleScreen(mainActivity = mainActivity, title = mod.title
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            item { ModActionsItem(mod, mainActivity) }
        }

        LargeSpacer()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on lifecycleOwner, so if the owner changes, the old observer is removed
    // before a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = ModScreenObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
