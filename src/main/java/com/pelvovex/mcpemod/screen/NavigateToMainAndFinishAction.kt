/*
 * Sends the main route with NavOptionsClearStack to navController.j, then calls showInterstitial
 * on the same activity.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class NavigateToMainAndFinishAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.navController.j("MainSnmzsyv", NavOptionsClearStack)
        activity.showInterstitial()
    }
}
