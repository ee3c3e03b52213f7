/*
 * Copies four values out of a platform BackEvent once, at construction, into public fields, and
 * toString prints all four.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float =
        a_2.a.d(backEvent)

    @JvmField
    val touchY: Float = a_2.a.e(backEvent)

    @JvmField
    val progress: Float = a_2.a.b(backEvent)
    @JvmField
    val swipeEdge: Int = a_2.a.c(backEvent)

    override fun toString(): String {
        val op = StringBuilder()
            .append("BackEventCompat{touchX=").append(touchX)
            .append(", touchY=").append(touchY)
            .append(", progress=").append(progress)
            .append(", swipeEdge=").append(swipeEdge)
            .append('}')
            .toString()
        return op
    }
}
