package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import app.ui.compose.onTitleClick

/**
 * Same body as PopBackStackAction: each invoke calls onTitleClick with the stored activity.
 */
class PopBackStackActionB(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        onTitleClick(activity)
    }
}
