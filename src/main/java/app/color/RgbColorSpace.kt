/*
 * Converts in two steps: the source turns r, g and b into XYZ, then the destination turns that
 * into its packed colour.
 */
package app.color

/**
 * Converts colours of [source] into [destination] ([colorSpace]) with rendering [intent]: through XYZ.
 */
open class RgbColorSpace(val source: ColorSpace2, val destination: ColorSpace2, val intent: Int) {
    val colorSpace: ColorSpace2
        get() = destination

    /** The source's component range and the curve applied within it (the merged class CallbackRelay clamps into it). */
    open val min: Float get() = source.getMinValue(0)
    /**
     * Both bounds read only component 0 of the source's range.
     */
    open val max: Float get() = source.getMaxValue(0)
    /**
     * The identity curve, so 0.25 maps to 0.25.
     */
    open val baseCurve: GammaCurve = object : GammaCurve {
        override fun applyGamma(value: Double): Double = value
    }

    /** The colour (r, g, b) of the source with alpha [a], as a packed colour of the destination. */
    open fun toColorLong(r: Float, g: Float, b: Float, a: Float): Long {
        val xyz = source.toXyz(floatArrayOf(r, g, b))
        return destination.xyzToColor(xyz[0], xyz[1], xyz[2], a, destination)
    }
}
