/*
 * Supplies the MoreSnmzsyv route's content by drawing MoreScreen for the activity.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.MoreScreen

internal class MoreContent(private val activity: MainActivity) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Scope, back stack entry and changed flags are unused, so the screen receives only the
     * activity.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        MoreScreen(activity)
    }
}
