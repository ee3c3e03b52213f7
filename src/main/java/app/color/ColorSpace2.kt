/*
 * The default conversions only clamp each component into its range, 0 to 1 unless minValue or
 * maxValue is overridden. Every chain ends in toXyz or fromXyz, so overriding those two changes
 * all conversions at once.
 */
package app.color

/**
 * A colour space with [name], colour [model] and [id]. The colour spaces here override the conversions under
 * different names (minValue / getMinValue, toPackedXyz / packXy / oklabToPackedXy, toZ / clampZ / oklabToZ,
 * xyzToColor / convertWithSpace / toColorLong); each first name leads to the next, so an override under any of them
 * is the one used.
 */
abstract class ColorSpace2(val name: String, val model: ColorSpaces.Model, val id: Int) {
    open fun getMinValue(component: Int): Float = minValue(component)

    open fun minValue(component: Int): Float = 0.0f

    open fun getMaxValue(component: Int): Float = maxValue(component)

    open fun maxValue(component: Int): Float = 1.0f

    /** Clamps the components into this space's range, in place. */
    open fun clampArray(v: FloatArray): FloatArray {
        // coerceIn throws if a subclass gives a minimum above its maximum; each index is clamped
        // by its own range.
        for (i in v.indices) v[i] = v[i].coerceIn(getMinValue(i), getMaxValue(i))
        return v
    }

    open fun toXyz(v: FloatArray): FloatArray = clampArray(v)

    open fun fromXyz(v: FloatArray): FloatArray = clampArray(v)

    /** X and Y of the colour, packed as two float bit patterns. */
    open fun toPackedXyz(x: Float, y: Float, z: Float): Long = packXy(x, y, z)

    open fun packXy(x: Float, y: Float, z: Float): Long = oklabToPackedXy(x, y, z)

    open fun oklabToPackedXy(l: Float, a: Float, b: Float): Long {
        val v = toXyz(floatArrayOf(l, a, b))
        // The mask keeps a negative Y bit pattern from sign-extending over X; for example, x =
        // 1.0f and y = 0.5f pack to 0x3F800000_3F000000.
        return (v[0].toBits().toLong() shl 32) or (v[1].toBits().toLong() and 0xffffffffL)
    }

    /** Z of the colour. */
    open fun toZ(x: Float, y: Float, z: Float): Float = clampZ(x, y, z)

    open fun clampZ(x: Float, y: Float, z: Float): Float = oklabToZ(x, y, z)

    /**
     * The whole triple is converted and only index 2 is kept, so X and Y are computed and
     * discarded.
     */
    open fun oklabToZ(l: Float, a: Float, b: Float): Float = toXyz(floatArrayOf(l, a, b))[2]

    /** The XYZ colour with alpha [a], converted into this space and packed as a colour of [colorSpace]. */
    open fun xyzToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace2): Long =
        convertWithSpace(x, y, z, a, colorSpace)

    open fun convertWithSpace(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long =
        toColorLong(x, y, z, alpha, colorSpace)

    open fun toColorLong(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long {
        // r, g and b are taken as XYZ and converted into this space, not into destination, before
        // packing.
        val v = fromXyz(floatArrayOf(r, g, b))
        return graphics.ColorMath.packColor(v[0], v[1], v[2], a, destination)
    }

    /**
     * For example, a space named S with id 3 and the RGB model prints as S (id=3, model=Rgb).
     */
    override fun toString(): String = "$name (id=$id, model=$model)"
}
