/*
 * One shared instance serves every navigate call, because the function keeps no state between
 * calls.
 */
package com.pelvovex.mcpemod.screen

import androidx.navigation.PopUpToBuilder

/**
 * popUpTo option that removes the named destination itself as well.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
