/*
 * Click handler that pushes the Mod4Snmzsyv route. Because no navigate options are given, each
 * click adds a new back stack entry.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

/**
 * Goes to the download screen of the selected mod.
 */
class SetupBottomButtonClick(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("Mod4Snmzsyv")
    }
}
