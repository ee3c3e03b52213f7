/*
 * Routes a dialog click by kind: 0 fetches data, 1 navigates up, and any other value forwards the
 * target as a JsResult.
 */
package com.pelvovex.mcpemod.screen

import android.content.DialogInterface
import android.webkit.JsResult
import com.inmobi.media.`w9_2$h`
import com.pelvovex.mcpemod.MainActivity

class DialogClickHandler(private val target: Any, private val kind: Int)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Each branch casts target, so a target of the wrong type throws ClassCastException.
        when(kind) {
            0 -> fetchData(target as MainActivity)
            1 -> (target as MainActivity).navController.navigateUp()
            else -> `w9_2$h`.c(target as JsResult, dialog, which)
        }
    }
}
