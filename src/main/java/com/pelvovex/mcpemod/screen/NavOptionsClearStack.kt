/*
 * A navigation option that pops the back stack up to destination id 0.
 */
package com.pelvovex.mcpemod.screen

import androidx.navigation.NavOptionsBuilder

object NavOptionsClearStack : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        navigateBuilder.popUpTo(0)
    }
}
