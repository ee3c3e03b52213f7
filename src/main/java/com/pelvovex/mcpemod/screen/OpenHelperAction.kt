/*
 * A button callback that navigates to HelperSnmzsyv and then calls showInterstitial on the
 * activity.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenHelperAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("HelperSnmzsyv")
        activity.showInterstitial()
    }
}
