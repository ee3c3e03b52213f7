/*
 * Holds banner dimensions in dp, converts them to pixels for a context's display density, and maps
 * any size onto one of three standard sizes.
 */
package ads

import android.content.Context

/**
 * Banner size in dp. Type 0 is a fixed size, 1 an inline adaptive size, 2 an adaptive full-width
 * size, 3 the deferred-refresh banner.
 */
data class AdSize(val width: Int, val height: Int, val type: Int = 0) {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 50 dp at density 1.75 is 87.5, and
     * 87.5 plus 0.5 truncates to 88.
     */
    fun widthPx(context: Context): Int = (width * context.resources.displayMetrics.density + 0.5f).toInt()

    fun heightPx(context: Context): Int = (height * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * An adaptive size fills the width and picks its own height.
     */
    val isAdaptive: Boolean
        get() = type == 2

    /**
     * An inline size is an adaptive size that may be as high as [height].
     */
    val isInline: Boolean
        get() = type == 1

    /**
     * The standard size this one stands for, picked by height.
     */
    fun normalized(): AdSize = when {
        // The checks run top to bottom: 728x300 becomes RECT, while 320x100 falls to BANNER
        // because its width is under 728.
        height >= 250 -> RECT
        height >= 90 && width >= 728 -> LARGE
        else -> BANNER
    }

    /**
     * The type is left out, so DEFERRED_REFRESH prints as 320x50 but is still not equal to BANNER.
     */
    override fun toString(): String = "${width}x$height"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
        @JvmField
        val LARGE = AdSize(728, 90)
        @JvmField
        val RECT = AdSize(300, 250)
        @JvmField
        val DEFERRED_REFRESH = AdSize(320, 50, 3)
        @JvmField
        val DEFAULT = BANNER
    }
}
