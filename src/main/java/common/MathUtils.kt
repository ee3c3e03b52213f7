/*
 * Caches the selected mod's index for the whole process: detectThisModIndex reads the preference
 * only while the field holds -1, so setting it back to -1 forces a fresh read.
 */
package common

import android.content.Context
import com.pelvovex.mcpemod.MainActivity

object MathUtils {
    /**
     * Index of the selected mod in the catalogue; -1 until read from the "THIS_MOD_INDEX"
     * preference (default 0), then kept for the process and updated on each selection.
     */
    var thisModIndex = -1

    fun detectThisModIndex(activity: MainActivity): Int {
        if (thisModIndex == -1) {
            thisModIndex = activity.getSharedPreferences("", Context.MODE_PRIVATE).getInt("THIS_MOD_INDEX", 0)
        }
        return thisModIndex
    }
}
