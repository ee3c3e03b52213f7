// Stand-in for Compose's text foreground style (renamed package) that androidx/activity/b0_2.c and .d merge.
package style

interface ForegroundStyle {
    fun alpha(): Float

    /** This style, or the fallback's when this one is unspecified. */
    fun orElse(fallback: StyleFallback): ForegroundStyle =
        if (this !== Unspecified.INSTANCE) this else fallback.invoke()

    class Unspecified private constructor() : ForegroundStyle {
        override fun alpha(): Float = Float.NaN

        companion object {
            @JvmField
            val INSTANCE = Unspecified()
        }
    }
}

/** A style drawn with a brush, at an alpha. */
class BrushStyle(val brush: Any?, private val alpha: Float) : ForegroundStyle {
    override fun alpha(): Float = alpha
}

/** The alpha of [style], when the merged one has none. */
class AlphaFallback(private val style: ForegroundStyle) {
    fun invoke(): Any = style.alpha()
}

/** [style], when the merged one is unspecified. */
class StyleFallback(private val style: ForegroundStyle) {
    fun invoke(): ForegroundStyle = style
}
