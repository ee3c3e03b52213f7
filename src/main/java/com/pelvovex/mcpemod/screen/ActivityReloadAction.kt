/*
 * Used as a zero-argument callback; invoking it calls recreate on the activity it was built with.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

/**
 * Recreates the activity, so the app starts over at its first screen and loads the catalogue
 * again.
 */
class ActivityReloadAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
