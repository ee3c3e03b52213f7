/*
 * Supplies the ModFinishSnmzsyv route's content by drawing ModFinishScreen for the activity.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.ModFinishScreen

internal class ModFinishContent(private val activity: MainActivity) :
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
        ModFinishScreen(activity, composer, 8)
    }
}
