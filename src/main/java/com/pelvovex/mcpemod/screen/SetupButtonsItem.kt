/*
 * Builds the single lazy-list item of ModSelectScreen: a column with the mod's description
 * followed by three buttons wired to NavigateToModImgAction, NavigateToMod3Action and
 * SetupBottomButtonClick. Each action is built with only the activity, so the mod is used just for
 * its description text. Unlike ExtraButtonsItem, it has no conditional button and does not touch
 * appData.
 */
package com.pelvovex.mcpemod.screen

import app.ui.compose.Text
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import b0.s2_2
import com.pelvovex.mcpemod.MainActivity
import model.ModFileSource

class SetupButtonsItem(private val activity: MainActivity, private val mod: ModFileSource) :
    (v.c_2, b0.j_2, Int) -> Unit {
    override fun invoke(itemScope: v.c_2, composer: b0.j_2, changed: Int) {
        // The skip test works the same way as in ExtraButtonsItem: changed masked with 0x51 must
        // equal 16, for example 16 but not 48, which masks to 16 too, or 17, which masks to 17,
        // and composer.e() must also be true.
        if ((changed and 0x51) == 16 && composer.e()) {
            composer.z()
        } else {
            val marker = b0.f0_2.a_6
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
            Text(0, composer, mod.description)
            // Each of the three buttons is preceded by a 15f spacer, giving three 15f gaps and
            // then one 20f gap at the end.
            val buttonSpacing = 15f
            WidthSpacer(buttonSpacing, composer, 6)
            TextButton(a.a_2.Y(2131886486, composer), NavigateToModImgAction(activity), false, composer, 0, 4)
            WidthSpacer(buttonSpacing, composer, 6)
            TextButton(a.a_2.Y(2131886485, composer), NavigateToMod3Action(activity), false, composer, 0, 4)
            WidthSpacer(buttonSpacing, composer, 6)
            TextButton(a.a_2.Y(2131886435, composer), SetupBottomButtonClick(activity), false, composer, 0, 4)
            WidthSpacer(edgeSpacing, composer, 6)
            composer.C()
            composer.n()
            composer.C()
            composer.C()
        }
    }
}
