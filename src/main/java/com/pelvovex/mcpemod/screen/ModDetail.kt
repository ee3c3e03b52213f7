/*
 * Draws one mod's detail screen: it resolves the mod list and the selected index, loading each
 * from shared preferences only when not already held, then shows the mod's title above a lazy list
 * of help items and registers a Mod5ScreenObserver while in composition.
 */
package com.pelvovex.mcpemod.screen

import android.content.Context.MODE_PRIVATE
import androidx.activity.p_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import com.pelvovex.mcpemod.MainActivity
import androidx.fragment.app.Deserializer
import model.ModList
import common.MathUtils.thisModIndex as modIndex
import storage.appData as modList

@Composable
fun ModDetailContent(mainActivity: MainActivity) {
    // The mod list is parsed from the stored "DATA" preference only once and then cached
    if(modList==null) {
        modList = Deserializer.deserialize(
            mainActivity.getSharedPreferences("", 0).getString("DATA", ""), ModList::class.java
        ) as ModList?
    }
    val mods =modList!!.getMods()

    // -1 marks that no index is held yet; the stored THIS_MOD_INDEX is then used, with 0 when the
    // key is absent, and kept for later recompositions.
    if(modIndex==-1){
        val sp=
            mainActivity.getSharedPreferences("", MODE_PRIVATE)
        modIndex=sp.getInt("THIS_MOD_INDEX",0)
    }


    // The index must fall inside the list: for example, index 2 needs at least three mods, or this
    // lookup throws.
    val mod=mods[modIndex]
    TintedIcon(
        0.8f
    )
    Column(modifier = c_2.b()) {
        TitleScreen(mainActivity,mod.getTitle())
        LazyColumn(
            modifier = p_2.z(c_2.c())
        ) {
            item {
                HelpItemsContent(mainActivity)
            }
        }

        LargeSpacer()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = Mod5ScreenObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
