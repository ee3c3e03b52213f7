/*
 * A button callback used by the help content: it navigates to ModHelp2Snmzsyv, then calls
 * showInterstitial.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenModHelpAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("ModHelp2Snmzsyv")
        activity.showInterstitial()
    }
}
