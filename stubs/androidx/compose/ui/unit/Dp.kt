// Stand-in for Compose's unit types (Dp, TextUnit/sp), kept as plain Float values.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    /**
     * NaN prints as NaN.dp, where Compose prints Dp.Unspecified.
     */
    override fun toString() = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/** A text size in sp (the only unit this stand-in keeps); NaN means unspecified. */
@JvmInline
value class TextUnit(val value: Float) {
    val isSpecified: Boolean get() = !value.isNaN()
    val isUnspecified: Boolean get() = value.isNaN()
    operator fun times(other: Float) = TextUnit(value * other)
    override fun toString() = "$value.sp"

    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
