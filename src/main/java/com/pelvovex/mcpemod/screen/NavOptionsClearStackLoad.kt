/*
 * The same popUpTo(0) option; the about screen uses it when navigating to LoadSnmzsyv.
 */
package com.pelvovex.mcpemod.screen

import androidx.navigation.NavOptionsBuilder

object NavOptionsClearStackLoad : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        navigateBuilder.popUpTo(0)
    }
}
