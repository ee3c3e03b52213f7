/*
 * An Int callback that ignores its value and does nothing.
 */
package com.pelvovex.mcpemod.screen

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
