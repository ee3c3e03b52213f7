/*
 * Composes the mod selection screen for the selected mod, with the same layout as ModFinishScreen:
 * a tinted icon, then a column holding the title, a lazy list whose lambda adds one
 * SetupButtonsItem entry, and a large spacer. It resolves the mod from the shared appData and
 * MathUtils.thisModIndex caches, loading each from preferences only while unset. A
 * Mod2ScreenObserver is registered on the current LifecycleOwner and wrapped in a
 * LifecycleObserverHandle for removal. When a restart scope is returned, it receives a lambda that
 * re-invokes this function.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.LifecycleOwner
import app.ui.compose.LargeSpacer
import app.ui.compose.TintedIcon
import app.ui.compose.TitleScreen
import b0.s2_2
import com.pelvovex.mcpemod.MainActivity
import common.MathUtils
import model.ModList
import storage.appData
import androidx.fragment.app.Deserializer

fun ModSelectScreen(mainActivity: MainActivity, composer: b0.j_2, changed: Int) {
    val composerImpl = composer.d(-1782935693)
    val marker = b0.f0_2.a_6
    // The mod list is loaded once from the "DATA" preference and cached
    if (appData == null) {
        // Because appData is global, a list already loaded by ModFinishScreen or ExtraButtonsItem
        // is reused here and the DATA preference is not read again.
        appData = Deserializer.deserialize(
            mainActivity.getSharedPreferences("", 0).getString("DATA", ""),
            ModList::class.java
        ) as ModList
    }
    val modList = appData!!
    val mods = modList.mods
    // The selected mod index is read once from preferences and cached
    if (MathUtils.thisModIndex == -1) {
        val sharedPreferences = mainActivity.getSharedPreferences("", 0)
        MathUtils.thisModIndex = sharedPreferences.getInt("THIS_MOD_INDEX", 0)
    }
    // Indexing fails if thisModIndex is negative or at least the size of mods, for example 5 when
    // only five mods exist.
    val mod = mods[MathUtils.thisModIndex]
    TintedIcon(0.8f, composerImpl, 6, 0)
    val modifier = androidx.compose.foundation.layout.c_2.b()
    val alignment = m0.a_2.a_3.g
    composerImpl.r(-483455358)
    val arrangement = u.a_2.a
    val measurePolicy = u.f_2.a(alignment, composerImpl)
    composerImpl.r(-1323940314)
    val keyHash = androidx.activity.f0_2.O(composerImpl)
    val localMap = composerImpl.P()
    val constructor = g1.e_2.a_2.b_4
    val content = e1.n_2.a(modifier)
    if (composerImpl.a !is b0.d_2) androidx.activity.f0_2.b0()
    composerImpl.x()
    if (composerImpl.M) composerImpl.h(constructor) else composerImpl.j()
    af.w_2.h1(composerImpl, measurePolicy, g1.e_2.a_2.f_4)
    af.w_2.h1(composerImpl, localMap, g1.e_2.a_2.e_4)
    val setHash = g1.e_2.a_2.i
    if (composerImpl.M || composerImpl.e0() != keyHash) {
        androidx.activity.i_2.r(keyHash, composerImpl, keyHash, setHash)
    }
    content.invoke(s2_2(composerImpl), composerImpl, 0)
    composerImpl.r(2058660585)
    TitleScreen(mainActivity, mod.title, composerImpl, 8)
    // The lambda passes this screen's mainActivity and resolved mod into SetupButtonsItem, so the
    // item's description matches the title above.
    v.b_2.a(
        androidx.activity.p_2.z(androidx.compose.foundation.layout.c_2.c()),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        { listScope: v.g0_2 ->
            listScope.a(
                null,
                null,
                i0.b_2.c(
                    -1171998211,
                    SetupButtonsItem(
                        mainActivity,
                        mod,
                    ),
                    true,
                ),
            )
        },
        composerImpl,
        0,
        254,
    )
    LargeSpacer(composerImpl, 0)
    composerImpl.U(false)
    composerImpl.U(true)
    composerImpl.U(false)
    composerImpl.U(false)
    val lifecycleOwner = composerImpl.k(androidx.compose.ui.platform.t0_2.d_4) as LifecycleOwner
    // Observes the activity lifecycle while this screen is shown
    b0.y0_2.b(lifecycleOwner, { _: b0.w0_2 ->
        val observer = Mod2ScreenObserver(mainActivity)
        // Each observer added here is matched by the returned handle, whose dispose removes this
        // same observer from this same owner.
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverHandle(lifecycleOwner, observer)
    }, composerImpl)
    val restartScope = composerImpl.X()
    if (restartScope != null) {
        // The restart lambda ORs 1 into changed before calling B1, for example turning 4 into 5,
        // and keeps the original activity.
        restartScope.d = { nextComposer: b0.j_2, _: Int ->
            ModSelectScreen(
                mainActivity,
                nextComposer,
                a5.m_2.B1(changed or 1),
            )
        }
    }
}
