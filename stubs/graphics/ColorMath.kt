// Stand-in for the graphics library's colour packing (Compose's Color(r, g, b, a, space), renamed package graphics) that app/color's colour spaces call.
package graphics

import android.util.Half

object ColorMath {
    /** Three half-float components, a 10-bit alpha and the colour space's id in one Long. */
    @JvmStatic
    fun packColor(r: Float, g: Float, b: Float, a: Float, colorSpace: app.color.ColorSpace2): Long {
        // This always uses the half-float layout and checks no range, while Compose's Color packs
        // sRGB as 8-bit ARGB and rejects out-of-range components.
        val alpha = (a.coerceIn(0f, 1f) * 1023f + 0.5f).toLong()
        return ((Half.toHalf(r).toLong() and 0xffff) shl 48) or
            ((Half.toHalf(g).toLong() and 0xffff) shl 32) or
            ((Half.toHalf(b).toLong() and 0xffff) shl 16) or
            ((alpha and 0x3ff) shl 6) or
            (colorSpace.id.toLong() and 0x3f)
    }
}

object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun color(r: Float, g: Float, b: Float, a: Float, colorSpace: app.color.ColorSpace2): Long =
        ColorMath.packColor(r, g, b, a, colorSpace)
}
