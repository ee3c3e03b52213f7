/*
 * Defines an XYZ color space that limits every component to [-2, 2]. Each conversion and packing
 * method clamps its inputs with the shared `clampXyz` helper before returning or packing them.
 */
package app.color

import graphics.ColorMath

class GenericXyzSpace : ColorSpace2(
    "Generic XYZ",
    ColorSpaces.XYZ,
    14
) {

    override fun getMinValue(component: Int): Float = -2.0f
    override fun getMaxValue(component: Int): Float = 2.0f

    override fun packXy(x: Float, y: Float, z: Float): Long {
        val clampedX = clampXyz(x)
        val clampedY = clampXyz(y)
        // Clamped x goes in the high 32 bits and clamped y in the low 32 bits; z is ignored. The
        // mask stops a negative y such as -2.0f (bits 0xC0000000) from sign-extending into x's
        // half.
        return (clampedX.toBits().toLong() shl 32) or (clampedY.toBits().toLong() and 0xffffffffL)
    }

    override fun clampZ(x: Float, y: Float, z: Float): Float {
        return clampXyz(z)
    }

    companion object {
        // Keeps a component inside the [-2, 2] range this space supports.
        @JvmStatic
        fun clampXyz(value: Float) = value.coerceIn(-2.0f, 2.0f)
    }

    override fun convertWithSpace(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        return ColorMath.packColor(clampXyz(x), clampXyz(y), clampXyz(z), alpha, colorSpace)
    }

    override fun clampArray(v: FloatArray): FloatArray {
        // Clamps in place and returns the same array, so the caller's array is changed.
        v[0] = clampXyz(v[0])
        v[1] = clampXyz(v[1])
        v[2] = clampXyz(v[2])
        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        // The same in-place clamp as `clampArray`, because this space is already XYZ.
        v[0] = clampXyz(v[0])
        v[1] = clampXyz(v[1])
        v[2] = clampXyz(v[2])
        return v
    }
}
