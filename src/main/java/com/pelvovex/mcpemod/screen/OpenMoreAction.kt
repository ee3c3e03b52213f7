/*
 * A button callback that navigates the activity's navController to MoreSnmzsyv.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenMoreAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("MoreSnmzsyv")
    }
}
