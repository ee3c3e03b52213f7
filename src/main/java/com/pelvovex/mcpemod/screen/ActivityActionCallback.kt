/*
 * Wraps onTitleClick for one activity as a no-argument callback that a button can take.
 */
package com.pelvovex.mcpemod.screen

import app.ui.compose.onTitleClick
import com.pelvovex.mcpemod.MainActivity

class ActivityActionCallback(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        onTitleClick(activity)
    }
}
