/*
 * Supplies the HelperSnmzsyv route's content by drawing HelperScreen for the activity.
 */
package com.pelvovex.mcpemod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.pelvovex.mcpemod.screen.HelperScreen

internal class HelperContent(private val activity: MainActivity) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Scope, back stack entry and changed flags are all ignored; every call passes the same
        // fixed flag and null arguments.
        HelperScreen(activity, false, false, null, false, composer, 24584, 14)
    }
}
