package utils

import kotlin.math.roundToLong

object NumberUtils {
    /**
     * Rounds half up; NaN gives 0.
     */
    @JvmStatic
    fun roundToLong(value: Double): Long = if (value.isNaN()) 0L else value.roundToLong()
}
