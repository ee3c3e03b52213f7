/*
 * Passes the ModImg route string, null and 6 to androidx.navigation.c_2.k with the activity's
 * navController.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class NavigateToModImgAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        androidx.navigation.c_2.k(activity.navController, "ModImgSnmzsyv", null, 6)
    }
}
