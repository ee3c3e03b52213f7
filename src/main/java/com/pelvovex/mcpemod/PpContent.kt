/*
 * Supplies the PpSnmzsyv route's content by drawing AboutScreen for the activity.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.AboutScreen

internal class PpContent(private val activity: MainActivity) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * This route can be the start destination when IS_PP_SHOW is true; scope, entry and flags are
     * ignored.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        AboutScreen(activity)
    }
}
