/*
 * A Modifier node that forwards rotary scroll events to two optional handlers, one for the pre
 * phase and one for the main phase. A handler that is null makes its event return false.
 */
package rotary

import androidx.compose.ui.Modifier

class RotaryInputHandlerNode(
    var preRotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?,
    var rotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryInputListener {

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // Both handlers are public vars, so each is read into a local once before the call.
        val handler = preRotaryScrollHandler
        return handler?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        val handler = rotaryScrollHandler
        return handler?.invoke(event) ?: false
    }
}
