/*
 * Starts fetchDataAsync for the held mod when any dialog button is pressed, passing on the
 * onProcess callback; which button was pressed is ignored.
 */
package com.pelvovex.mcpemod.screen

import android.content.DialogInterface
import com.pelvovex.mcpemod.MainActivity
import model.ModFileSource

class ModDialogClickListener(
    private val activity: MainActivity,
    private val mod: ModFileSource,
    private val onProcess: (Int) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fetchDataAsync(activity, mod, onProcess)
    }
}
