/*
 * Builds the content of one lazy-list item for ModFinishScreen, which passes in the activity and
 * the selected mod. The item is a column holding the mod's description, an OpenModFileAction
 * button, a FinishMiddleButtonClick button and, only when the cached mod list's config enables it,
 * an OpenListAction button. It shares the global appData cache with both screens and fills that
 * cache itself if it is still null, so it does not depend on which code reads preferences first.
 */
package com.pelvovex.mcpemod.screen

import app.ui.compose.Text
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import b0.s2_2
import com.pelvovex.mcpemod.MainActivity
import model.ModFileSource
import model.ModList
import storage.appData
import androidx.fragment.app.Deserializer

class ExtraButtonsItem(private val activity: MainActivity, private val mod: ModFileSource) :
    (v.c_2, b0.j_2, Int) -> Unit {
    override fun invoke(itemScope: v.c_2, composer: b0.j_2, changed: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of changed. For example, changed=16 gives 16, so if
        // composer.e() is also true only composer.z() runs, while changed=17 gives 17 and the
        // whole column is built.
        if ((changed and 0x51) == 16 && composer.e()) {
            composer.z()
        } else {
            val marker = b0.f0_2.a_6
            // The value 20f is used twice: as the first value given to b_2.a with c_2.c(), and as
            // the final spacer after the last button, so editing it changes both.
            val edgeSpacing = 20f
            val modifier = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.c_2.c(),
                edgeSpacing,
                0f
            )
            // Column layout with the buttons stacked vertically
            composer.r(-483455358)
            val arrangement = u.a_2.a
            val measurePolicy = u.f_2.a(m0.a_2.a_3.f, composer)
            composer.r(-1323940314)
            val keyHash = androidx.activity.f0_2.O(composer)
            val localMap = composer.i()
            val constructor = g1.e_2.a_2.b_4
            val content = e1.n_2.a(modifier)
            if (composer.f() !is b0.d_2) androidx.activity.f0_2.b0()
            composer.x()
            if (composer.b()) composer.h(constructor) else composer.j()
            af.w_2.h1(composer, measurePolicy, g1.e_2.a_2.f_4)
            af.w_2.h1(composer, localMap, g1.e_2.a_2.e_4)
            val setHash = g1.e_2.a_2.i
            if (composer.b() || composer.s() != keyHash) {
                composer.l(keyHash)
                composer.m(keyHash, setHash)
            }
            content.invoke(s2_2(composer), composer, 0)
            composer.r(2058660585)
            val currentMod = mod
            Text(0, composer, currentMod.description)
            // A 15f gap goes before each button, which gives two gaps with the fixed buttons, or
            // three when the extra button appears, and one 20f gap closes the column.
            val buttonSpacing = 15f
            WidthSpacer(buttonSpacing, composer, 6)
            // Only OpenModFileAction receives this item's mod, so it acts on the mod the screen
            // resolved, while FinishMiddleButtonClick gets just the activity.
            TextButton(a.a_2.Y(2131886497, composer), OpenModFileAction(activity, currentMod), false, composer, 0, 4)
            WidthSpacer(buttonSpacing, composer, 6)
            TextButton(a.a_2.Y(2131886496, composer), FinishMiddleButtonClick(activity), false, composer, 0, 4)
            composer.r(428200886)
            // The mod list is loaded once from the "DATA" preference and cached
            if (appData == null) {
                // The cast throws if the deserializer returns anything but a ModList, null
                // included, so appData!! below is only reached with a real list.
                appData = Deserializer.deserialize(
                    activity.getSharedPreferences("", 0).getString("DATA", ""),
                    ModList::class.java
                ) as ModList
            }
            val modList = appData!!
            // This flag is read from the cached list on every run, so once appData is set, a later
            // change to the DATA preference does not affect the button until appData is null
            // again.
            if (modList.config.extraButtonEnabled) {
                WidthSpacer(buttonSpacing, composer, 6)
                TextButton(a.a_2.Y(2131886482, composer), OpenListAction(activity), false, composer, 0, 4)
            }
            composer.C()
            WidthSpacer(edgeSpacing, composer, 6)
            composer.C()
            composer.n()
            composer.C()
            composer.C()
        }
    }
}
