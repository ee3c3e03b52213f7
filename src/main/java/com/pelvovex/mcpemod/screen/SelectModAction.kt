/*
 * Binds an activity and a mod index so that a later click runs ListScreen.selectMod with them.
 */
package com.pelvovex.mcpemod.screen

import com.pelvovex.mcpemod.MainActivity

class SelectModAction(val activity: MainActivity, val modIndex: Int) :
    () -> Unit {
    override fun invoke() {
        ListScreen.selectMod(activity, modIndex)
    }
}
