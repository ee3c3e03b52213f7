// Stand-in for Compose's TextAlign and TextOverflow, mapped onto TextView gravity and ellipsizing.
package androidx.compose.ui.text.style

import android.view.Gravity

class TextAlign private constructor(val gravity: Int, private val name: String) {
    override fun toString() = name

    companion object {
        val Left = TextAlign(Gravity.LEFT, "Left")
        val Right = TextAlign(Gravity.RIGHT, "Right")
        val Center = TextAlign(Gravity.CENTER_HORIZONTAL, "Center")
        /**
         * Only start-aligned here, not justified as in Compose.
         */
        val Justify = TextAlign(Gravity.START, "Justify")
        val Start = TextAlign(Gravity.START, "Start")
        val End = TextAlign(Gravity.END, "End")
    }
}

class TextOverflow private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Clip = TextOverflow("Clip")
        val Ellipsis = TextOverflow("Ellipsis")
        val Visible = TextOverflow("Visible")
    }
}
