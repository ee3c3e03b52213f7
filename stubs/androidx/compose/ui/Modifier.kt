// Stand-in for Compose UI's Modifier: an ordered chain of elements that the view renderer (b0.k_2) reads.
package androidx.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    /**
     * Empty here, where Compose's Modifier.Node carries attach and detach callbacks and a
     * coroutine scope.
     */
    abstract class Node

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}

/** The elements the renderer understands; everything else in a chain is ignored. */
class FillModifier(val width: Boolean, val height: Boolean, val fraction: Float) : Modifier.Element
class SizeModifier(val width: Dp?, val height: Dp?) : Modifier.Element
class PaddingModifier(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : Modifier.Element
class WeightModifier(val weight: Float, val fill: Boolean) : Modifier.Element
class ClickableModifier(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element
class AlphaModifier(val alpha: Float) : Modifier.Element
class BorderModifier(val width: Dp, val color: Color) : Modifier.Element
class BackgroundModifier(val color: Color) : Modifier.Element
/** android.view.Gravity bits for this child inside its parent. */
class AlignModifier(val gravity: Int) : Modifier.Element

/** Modifier under its R8 name (androidx/activity/b0_2.s, b_2.a), with its node type c_2 (Modifier.Node). */
interface e_2 : Modifier {
    /** A node of a modifier chain: kind bits e, child kinds f, parent g, child h, attached o. */
    abstract class c_2 {
        @JvmField
        var e = 0
        @JvmField
        var f = 0
        @JvmField
        var g: c_2? = null
        @JvmField
        var h: c_2? = null
        @JvmField
        var o = false
    }
}
