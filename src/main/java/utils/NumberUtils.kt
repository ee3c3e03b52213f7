/*
 * Rounds with a NaN guard and converts dp to pixels using the system display density.
 */
package utils

import android.content.res.Resources
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Ties round upward, so -2.5 gives -2; the NaN check avoids the exception Kotlin's rounding throws
 * on NaN; at density 2.75, 10 dp becomes 28 px.
 */
object NumberUtils {
    /**
     * Rounds half up; NaN gives 0.
     */
    @JvmStatic
    fun roundToLong(value: Double): Long = if (value.isNaN()) 0L else value.roundToLong()

    /**
     * Rounds half up; NaN gives 0.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = if (value.isNaN()) 0 else value.roundToInt()

    /**
     * Density-independent pixels of the screen in pixels.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = roundToInt(dp * Resources.getSystem().displayMetrics.density)
}
