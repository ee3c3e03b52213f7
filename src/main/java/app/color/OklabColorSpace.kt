/*
 * Converts colors between Oklab and XYZ. XYZ goes through xyzToLms, a signed cube root per
 * component, then lmsPrimeToOklab. The reverse path clamps Lab, applies labToLmsPrime, cubes, then
 * applies lmsToXyz. Each reverse matrix is the inverse of its forward one, so the two directions
 * undo each other apart from clamping and float rounding.
 */
package app.color

import util.MathUtils

class OklabColorSpace : ColorSpace2("Oklab", ColorSpaces.LAB, 17) {
    /**
     * Component 0 (L) spans 0 to 1 and components 1 and 2 (a, b) span -0.5 to 0.5, the same bounds
     * every Lab-input conversion here clamps to.
     */
    override fun getMinValue(component: Int): Float {
        return if (component == 0) 0.0f else -0.5f
    }

    override fun getMaxValue(component: Int): Float {
        return if (component == 0) 1.0f else 0.5f
    }

    /**
     * Clamps first, so L = 1.3 becomes 1.0; v is overwritten and returned, relying on
     * ColorOps.transform writing back into it.
     */
    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = MathUtils.clamp(v[0], 0.0f, 1.0f)
        v[1] = MathUtils.clamp(v[1], -0.5f, 0.5f)
        v[2] = MathUtils.clamp(v[2], -0.5f, 0.5f)
        ColorOps.transform(labToLmsPrime, v)
        // Cubing keeps the sign and undoes the signed cube root of fromXyz: -0.2 cubes to -0.008.
        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]
        ColorOps.transform(lmsToXyz, v)
        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        // XYZ input is not clamped, so results can fall outside the getMinValue/getMaxValue
        // ranges.
        ColorOps.transform(xyzToLms, v)
        // signed cube root of each LMS component
        v[0] = Math.signum(v[0]) * Math.pow(Math.abs(v[0]).toDouble(), 0.33333334f.toDouble()).toFloat()
        // Math.pow returns NaN for a negative base with a fractional exponent, so the root is
        // taken of the magnitude and the sign restored: -0.008 gives -0.2.
        v[1] = Math.signum(v[1]) * Math.pow(Math.abs(v[1]).toDouble(), 0.33333334f.toDouble()).toFloat()
        v[2] = Math.signum(v[2]) * Math.pow(Math.abs(v[2]).toDouble(), 0.33333334f.toDouble()).toFloat()
        ColorOps.transform(lmsPrimeToOklab, v)
        return v
    }

    override fun oklabToPackedXy(l: Float, a: Float, b: Float): Long {
        val x: Float
        val y: Float
        var clampedL = MathUtils.clamp(l, 0.0f, 1.0f)
        var clampedA = MathUtils.clamp(a, -0.5f, 0.5f)
        var clampedB = MathUtils.clamp(b, -0.5f, 0.5f)
        val lp = ColorOps.transformX(labToLmsPrime, clampedL, clampedA, clampedB)
        val mp = ColorOps.transformY(labToLmsPrime, clampedL, clampedA, clampedB)
        val sp = ColorOps.transformZ(labToLmsPrime, clampedL, clampedA, clampedB)
        val lc = lp * lp * lp
        val mc = mp * mp * mp
        val sc = sp * sp * sp
        // Z is left to oklabToZ. Below, y's bits are masked because toLong sign-extends: -1.0f is
        // 0xBF800000, widening to 0xFFFFFFFFBF800000, which would overwrite x.
        x = ColorOps.transformX(lmsToXyz, lc, mc, sc)
        y = ColorOps.transformY(lmsToXyz, lc, mc, sc)
        // x in the high 32 bits, y in the low 32 bits
        return (java.lang.Float.floatToIntBits(x).toLong() shl 32) or (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL)
    }

    override fun oklabToZ(l: Float, a: Float, b: Float): Float {
        var clampedL = MathUtils.clamp(l, 0.0f, 1.0f)
        var clampedA = MathUtils.clamp(a, -0.5f, 0.5f)
        var clampedB = MathUtils.clamp(b, -0.5f, 0.5f)
        val lp = ColorOps.transformX(labToLmsPrime, clampedL, clampedA, clampedB)
        val mp = ColorOps.transformY(labToLmsPrime, clampedL, clampedA, clampedB)
        val sp = ColorOps.transformZ(labToLmsPrime, clampedL, clampedA, clampedB)
        val lc = lp * lp * lp
        val mc = mp * mp * mp
        val sc = sp * sp * sp
        return ColorOps.transformZ(lmsToXyz, lc, mc, sc)
    }

    /**
     * Same path as fromXyz but on scalars with no array.
     */
    override fun xyzToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace2): Long {
        var v0 = x
        var v1 = y
        var v2 = z
        val l: Float
        val m: Float
        val s: Float
        val xp: Float
        val yp: Float
        val zp: Float
        l = ColorOps.transformX(xyzToLms, v0, v1, v2)
        m = ColorOps.transformY(xyzToLms, v0, v1, v2)
        s = ColorOps.transformZ(xyzToLms, v0, v1, v2)
        // signed cube root of each LMS component
        xp = Math.signum(l) * Math.pow(Math.abs(l).toDouble(), 0.33333334f.toDouble()).toFloat()
        yp = Math.signum(m) * Math.pow(Math.abs(m).toDouble(), 0.33333334f.toDouble()).toFloat()
        zp = Math.signum(s) * Math.pow(Math.abs(s).toDouble(), 0.33333334f.toDouble()).toFloat()
        v0 = ColorOps.transformX(lmsPrimeToOklab, xp, yp, zp)
        v1 = ColorOps.transformY(lmsPrimeToOklab, xp, yp, zp)
        v2 = ColorOps.transformZ(lmsPrimeToOklab, xp, yp, zp)
        return MathUtils.packColor(
            v0, v1, v2, a,
            colorSpace
        )
    }

    companion object {
        @JvmField
        val xyzToLms =
            ColorOps.multiply(floatArrayOf(0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f), ColorOps.chromaticAdaptation(
                Illuminant.DEFAULT.matrix,
                floatArrayOf(
                    0.964212f,
                    1.0f,
                    0.8251883f
                ), floatArrayOf(
                    0.95042855f,
                    1.0f,
                    1.0889004f
                )
            ))
        /**
         * Must follow xyzToLms because companion properties initialize in declaration order.
         */
        @JvmField
        val lmsToXyz = ColorOps.inverse(xyzToLms)
        @JvmField
        val lmsPrimeToOklab = floatArrayOf(0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f)
        /**
         * Same ordering rule as lmsToXyz: it inverts the matrix declared just above.
         */
        @JvmField
        val labToLmsPrime = ColorOps.inverse(
            lmsPrimeToOklab)
    }
}
