/*
 * Supplies the Mod2Snmzsyv route's content, the mod select step, by drawing ModSelectScreen for
 * the activity.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.ModSelectScreen

internal class Mod2Content(private val activity: MainActivity) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * This invoke passes its own composer through, while the incoming changed flags are not
     * forwarded.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        ModSelectScreen(activity, composer, 8)
    }
}
