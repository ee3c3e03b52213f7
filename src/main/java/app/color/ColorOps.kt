/*
 * Multiplies, inverts and applies 3x3 matrices stored column by column, so the element at row r,
 * column c sits at index c * 3 + r. transformX, transformY and transformZ each give one row of a
 * matrix times a vector, and transform, multiply, inverse and chromaticAdaptation are built on
 * them.
 */
package app.color

/**
 * 3x3 matrix operations on column-major float arrays, as the colour spaces use them.
 */
object ColorOps {
    @JvmStatic
    fun transformX(m: FloatArray, x: Float, y: Float, z: Float): Float = m[0] * x + m[3] * y + m[6] * z

    @JvmStatic
    fun transformY(m: FloatArray, x: Float, y: Float, z: Float): Float = m[1] * x + m[4] * y + m[7] * z

    @JvmStatic
    fun transformZ(m: FloatArray, x: Float, y: Float, z: Float): Float = m[2] * x + m[5] * y + m[8] * z

    /** [v] multiplied by [m], in place. */
    @JvmStatic
    fun transform(m: FloatArray, v: FloatArray): FloatArray {
        // The inputs are read first because v is overwritten in place; without these copies,
        // transformY would see the new v[0].
        val x = v[0]
        val y = v[1]
        val z = v[2]
        v[0] = transformX(m, x, y, z)
        v[1] = transformY(m, x, y, z)
        v[2] = transformZ(m, x, y, z)
        return v
    }

    @JvmStatic
    fun multiply(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val r = FloatArray(9)
        // Column c of the result is lhs applied to column c of rhs, so r is lhs times rhs in a new
        // array.
        for (c in 0..2) {
            r[c * 3] = transformX(lhs, rhs[c * 3], rhs[c * 3 + 1], rhs[c * 3 + 2])
            r[c * 3 + 1] = transformY(lhs, rhs[c * 3], rhs[c * 3 + 1], rhs[c * 3 + 2])
            r[c * 3 + 2] = transformZ(lhs, rhs[c * 3], rhs[c * 3 + 1], rhs[c * 3 + 2])
        }
        return r
    }

    @JvmStatic
    fun inverse(m: FloatArray): FloatArray {
        val a = m[0]; val b = m[3]; val c = m[6]
        val d = m[1]; val e = m[4]; val f = m[7]
        val g = m[2]; val h = m[5]; val i = m[8]
        // These are cofactors of the first column; det expands along it, and a det of 0 makes
        // every entry infinite or NaN.
        val xx = e * i - f * h
        val yy = f * g - d * i
        val zz = d * h - e * g
        val det = a * xx + b * yy + c * zz
        val r = FloatArray(9)
        r[0] = xx / det
        r[1] = yy / det
        r[2] = zz / det
        r[3] = (c * h - b * i) / det
        r[4] = (a * i - c * g) / det
        r[5] = (b * g - a * h) / det
        r[6] = (b * f - c * e) / det
        r[7] = (c * d - a * f) / det
        r[8] = (a * e - b * d) / det
        return r
    }

    /** The matrix that adapts XYZ colours from white point [src] to [dst] through the cone space of [matrix]. */
    @JvmStatic
    fun chromaticAdaptation(matrix: FloatArray, src: FloatArray, dst: FloatArray): FloatArray {
        // Copies keep the caller's white points unchanged, since transform writes in place.
        val srcLms = transform(matrix, src.copyOf())
        val dstLms = transform(matrix, dst.copyOf())
        val scaled = FloatArray(9)
        // Row r of matrix is scaled by the cone ratio dstLms[r] / srcLms[r], giving D * M, so the
        // result is M^-1 * D * M.
        for (c in 0..2) for (r in 0..2) scaled[c * 3 + r] = dstLms[r] / srcLms[r] * matrix[c * 3 + r]
        return multiply(inverse(matrix), scaled)
    }
}

/**
 * A chromatic adaptation's cone-response matrix; DEFAULT is Bradford's.
 */
class Illuminant(val matrix: FloatArray) {
    companion object {
        @JvmField
        val DEFAULT = Illuminant(
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )
    }
}
