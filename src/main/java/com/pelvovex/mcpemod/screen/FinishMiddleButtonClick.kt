/*
 * Navigates by route name on each call, pushing the help screen onto the back stack.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

/**
 * Goes to the install help shown after a mod is ready.
 */
class FinishMiddleButtonClick(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("ModHelpSnmzsyv")
    }
}
