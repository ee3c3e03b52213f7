/*
 * Lowers the index held in state by one when invoked, stopping at zero so it never goes negative.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.MutableState

class DecrementAction(val state: MutableState<Int>) :
    () -> Unit {
    override fun invoke() {
        with(ListScreen) {
            if (state.currentIndex() > 0) {
                state.value = state.currentIndex() - 1
            }
        }
    }
}
