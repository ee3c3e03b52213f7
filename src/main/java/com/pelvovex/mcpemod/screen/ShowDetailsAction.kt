/*
 * Wraps onTitleClick as a no-argument callback bound to one activity.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import app.ui.compose.onTitleClick

class ShowDetailsAction(val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        onTitleClick(activity)
    }
}
