/*
 * A button callback that navigates the activity's navController to ListSnmzsyv.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenListAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("ListSnmzsyv")
    }
}
