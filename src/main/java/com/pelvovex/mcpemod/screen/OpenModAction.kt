/*
 * Navigates to the Mod2Snmzsyv route, then calls showInterstitial on the same activity.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class OpenModAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("Mod2Snmzsyv")
        activity.showInterstitial()
    }
}
