/*
 * Contract for modifier nodes that get rotary scroll events through two calls, pre and main, each
 * returning a Boolean.
 */
package rotary

import node.ModifierNodeInterface

interface RotaryInputListener : ModifierNodeInterface {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
