package app.color

/**
 * Converts colours of [source] into [destination] ([colorSpace]) with rendering [intent]: through XYZ.
 */
open class RgbColorSpace(val source: ColorSpace2, val destination: ColorSpace2, val intent: Int) {
    val colorSpace: ColorSpace2
        get() = destination

    /** The colour (r, g, b) of the source with alpha [a], as a packed colour of the destination. */
    open fun toColorLong(r: Float, g: Float, b: Float, a: Float): Long {
        val xyz = source.toXyz(floatArrayOf(r, g, b))
        return destination.xyzToColor(xyz[0], xyz[1], xyz[2], a, destination)
    }
}
