/*
 * Pops the back stack up to route Mod4Snmzsyv, applying PopUpToInclusive to that pop.
 */
package com.pelvovex.mcpemod.screen

import androidx.navigation.NavOptionsBuilder

object NavOptionsRoute : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        navigateBuilder.popUpTo("Mod4Snmzsyv", PopUpToInclusive)
    }
}
