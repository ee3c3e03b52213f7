/*
 * Raises the index in state by one only while it stays below sizeRef.element minus one, so with a
 * size of 5 it stops at 4.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class IncrementAction(
    val sizeRef: Ref.IntRef, val state: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        with(ListScreen) {
            // sizeRef is read on every call, so a size changed after construction is used at the
            // next click.
            if (state.currentIndex() < sizeRef.element - 1)
                state.value = state.currentIndex() + 1
        }
    }
}
