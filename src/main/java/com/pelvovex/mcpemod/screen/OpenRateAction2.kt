/*
 * A button callback that navigates the activity's navController to RateSnmzsyv.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenRateAction2(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("RateSnmzsyv")
    }
}
