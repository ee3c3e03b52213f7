/*
 * Callable that navigates the activity's nav controller to the ListSnmzsyv route.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class NavigateToListAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("ListSnmzsyv")

    }
}
