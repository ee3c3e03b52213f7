/*
 * Callable that passes the activity to onTitleClick each time it is invoked.
 */
package com.pelvovex.mcpemod.screen

import app.ui.compose.onTitleClick
import com.pelvovex.mcpemod.MainActivity

class OpenRateAction(val activity: MainActivity): () -> Unit {
    override fun invoke() {
        onTitleClick(activity)
    }
}
