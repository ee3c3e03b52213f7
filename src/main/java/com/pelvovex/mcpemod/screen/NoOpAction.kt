/*
 * A shared click handler that does nothing when invoked.
 */
package com.pelvovex.mcpemod.screen

object NoOpAction : () -> Unit {

    override fun invoke() {}
}
