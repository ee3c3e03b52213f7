/*
 * The delete button in ModListItemContent uses this; it passes its route, null and 6 to
 * androidx.navigation.c_2.k.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class NavigateToModFinishAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        androidx.navigation.c_2.k(activity.navController, "ModFinishSnmzsyv", null, 6)
    }
}
