/*
 * Converts colors between CIE XYZ and L*a*b*, relative to the white point in
 * ViewCaster.whitePoint. fromXyz and toXyz rewrite the caller's three-element array in place and
 * return that same array. toPackedXyz and toZ split the reverse conversion into X and Y packed in
 * one long, plus Z on its own. Every path clamps L* to 0..100 and a*, b* to -128..128, matching
 * minValue and maxValue.
 */
package app.color

import common.ViewCaster
import graphics.MathUtils
import kotlin.math.pow

/**
 * CIE L*a*b* color space.
 */
class LabColorSpace : ColorSpace2("Generic L*a*b*", ColorSpaces.Lab, 15) {
    override fun minValue(component: Int): Float = if (component == 0) 0.0f else -128.0f

    override fun maxValue(component: Int): Float = if (component == 0) 100.0f else 128.0f

    /**
     * Each ratio goes through a cube root above the threshold and through a straight line below
     * it, so zero or negative ratios take the linear branch. Input equal to the white point gives
     * ratios of 1, hence L* = 116 - 16 = 100 and a* = b* = 0.
     */
    override fun fromXyz(fs: FloatArray): FloatArray {
        val x = fs[0] / ViewCaster.whitePoint[0]
        val y = fs[1] / ViewCaster.whitePoint[1]
        val z = fs[2] / ViewCaster.whitePoint[2]

        val j = if (x > 0.008856452f) {
            x.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            x * 7.787037f + 0.13793103f
        }
        val k = if (y > 0.008856452f) {
            y.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            y * 7.787037f + 0.13793103f
        }
        val l = if (z > 0.008856452f) {
            z.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            z * 7.787037f + 0.13793103f
        }

        val a = (j - k) * 500.0f
        val b = (k - l) * 200.0f

        fs[0] = MathUtils.clamp(k * 116.0f - 16.0f, 0.0f, 100.0f)
        fs[1] = MathUtils.clamp(a, -128.0f, 128.0f)
        fs[2] = MathUtils.clamp(b, -128.0f, 128.0f)
        return fs
    }

    /**
     * The clamping writes into the caller's array before converting. 0.20689656 cubed is about
     * 0.008856, the threshold used by fromXyz, so the two branches meet where the forward curve
     * switches. L* = 100 with a* = b* = 0 gives back the white point, and L* = 0 gives Y near 0.
     */
    override fun toXyz(fs: FloatArray): FloatArray {
        fs[0] = MathUtils.clamp(fs[0], 0.0f, 100.0f)
        fs[1] = MathUtils.clamp(fs[1], -128.0f, 128.0f)
        fs[2] = MathUtils.clamp(fs[2], -128.0f, 128.0f)

        val z = fs[2]
        val fy = (fs[0] + 16.0f) / 116.0f
        val fx = fs[1] * 0.002f + fy
        val fz = fy - z * 0.005f

        val r = if (fx > 0.20689656f) fx * fx * fx else (fx - 0.13793103f) * 0.12841855f
        val t = if (fy > 0.20689656f) fy * fy * fy else (fy - 0.13793103f) * 0.12841855f
        val zr = if (fz > 0.20689656f) fz * fz * fz else (fz - 0.13793103f) * 0.12841855f

        fs[0] = r * ViewCaster.whitePoint[0]
        fs[1] = t * ViewCaster.whitePoint[1]
        fs[2] = zr * ViewCaster.whitePoint[2]
        return fs
    }

    // Packs the X and Y components as float bits into one long.
    override fun toPackedXyz(x: Float, y: Float, z: Float): Long {
        // Here x and y carry L* and a*. z is never read, because the result holds only X and Y.
        val l = MathUtils.clamp(x, 0.0f, 100.0f)
        val a = MathUtils.clamp(y, -128.0f, 128.0f)

        val fy = (l + 16.0f) / 116.0f
        val fx = fy + a * 0.002f

        val xr = if (fx > 0.20689656f) fx * fx * fx else (fx - 0.13793103f) * 0.12841855f
        val yr = if (fy > 0.20689656f) fy * fy * fy else (fy - 0.13793103f) * 0.12841855f

        // X goes in the high 32 bits. Masking Y to 32 bits stops the sign extension of a negative
        // int from overwriting those high bits.
        return (java.lang.Float.floatToIntBits(xr * ViewCaster.whitePoint[0]).toLong() shl 32) or
            (java.lang.Float.floatToIntBits(yr * ViewCaster.whitePoint[1]).toLong() and 0xffffffffL)
    }

    /**
     * L* comes in x and b* in z, with y ignored. The result is the Z that toPackedXyz leaves out.
     */
    override fun toZ(x: Float, y: Float, z: Float): Float {
        val a = MathUtils.clamp(x, 0.0f, 100.0f)
        val b = MathUtils.clamp(z, -128.0f, 128.0f)
        val fy = (a + 16.0f) / 116.0f
        val fz = fy - b * 0.005f
        val zr = if (fz > 0.20689656f) fz * fz * fz else (fz - 0.13793103f) * 0.12841855f
        return zr * ViewCaster.whitePoint[2]
    }

    /**
     * r, g and b are treated as X, Y and Z, since each is divided by the white point. Unlike
     * fromXyz, no array is modified.
     */
    override fun toColorLong(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long {
        val dx = r / ViewCaster.whitePoint[0]
        val dy = g / ViewCaster.whitePoint[1]
        val dz = b / ViewCaster.whitePoint[2]

        val j = if (dx > 0.008856452f) {
            dx.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            dx * 7.787037f + 0.13793103f
        }
        val k = if (dy > 0.008856452f) {
            dy.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            dy * 7.787037f + 0.13793103f
        }
        val l = if (dz > 0.008856452f) {
            dz.toDouble().pow(0.3333333432674408).toFloat()
        } else {
            dz * 7.787037f + 0.13793103f
        }

        val labA = (j - k) * 500.0f
        val labB = (k - l) * 200.0f

        return MathUtils.color(
            MathUtils.clamp(k * 116.0f - 16.0f, 0.0f, 100.0f),
            MathUtils.clamp(labA, -128.0f, 128.0f),
            MathUtils.clamp(labB, -128.0f, 128.0f),
            a,
            destination,
        )
    }
}
