package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity
import support.openSupport

class OpenSupportAction(
    val activity: MainActivity
) : () -> Unit {
    /**
     * Calls openSupport with the stored activity each time it is invoked.
     */
    override fun invoke() {
        openSupport(activity)
    }
}
