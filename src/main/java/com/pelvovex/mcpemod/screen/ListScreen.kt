/*
 * Content reads the mod list, keeps the page in remembered state, registers a lifecycle observer
 * and hands the page data to ModCountItem inside a one-item LazyColumn. selectMod records the
 * chosen index and opens the mod screen.
 */
package com.pelvovex.mcpemod.screen

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import common.MathUtils
import kotlin.jvm.internal.Ref

/**
 * The catalogue five mods a page; the page number (zero-based) is remembered state, changed by
 * the previous / next buttons of ModCountItem.
 */
object ListScreen {
    @Composable
    fun Content(mainActivity: MainActivity) {
        val modList = loadModList(mainActivity)
        // remember keeps the page across recompositions; the page resets to 0 when Content leaves
        // the composition.
        val listCount = remember { mutableStateOf(0) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registered before the page content, whose size changes from page to page. Keyed on
        // lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
        DisposableEffect(lifecycleOwner) {
            val observer = ListScreenObserver(mainActivity)
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable2(lifecycleOwner, observer)
        }
        // Running index of the slot being drawn; ModCountItem sets it from the page.
        val pageIndex = Ref.IntRef()
        val pagesLimit = Ref.IntRef()
        pagesLimit.element = modList.mods.size
        val totalCountInt = Ref.IntRef()
        // This is the ceiling of size / 5: 12 mods give (12 + 4) / 5 = 3 pages, 10 mods give 2,
        // and an empty list gives 0.
        totalCountInt.element = (modList.mods.size + 4) / 5

        TintedIcon(0.8f)
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            TitleScreen(mainActivity, stringResource(R.string.main_mods))
            // weight(1f) gives the list all the height left between the title and the bottom
            // spacer.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                item { ModCountItem(pageIndex, pagesLimit, mainActivity, listCount, totalCountInt) }
            }
            LargeSpacer()
        }
    }

    /**
     * Makes the mod at index the selected one, in the cache and in "THIS_MOD_INDEX", and opens it.
     */
    fun selectMod(activity: MainActivity, index: Int) {
        // Both stores are written before navigate, and commit finishes the disk write
        // synchronously, so the two agree when the mod screen opens.
        MathUtils.thisModIndex = index
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("THIS_MOD_INDEX", index).commit()
        activity.navController.navigate("ModSnmzsyv")
    }

    /**
     * Declared inside the object, so it can be called only where ListScreen is a receiver in
     * scope.
     */
    fun MutableState<Int>.currentIndex(): Int {
        return value
    }
}
