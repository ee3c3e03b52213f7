package app.color

import graphics.MathUtils

/**
 * Pairs a color space with itself; components are packed as they are.
 */
class LinearRgbColorSpace(destination: ColorSpace2) :
    RgbColorSpace(destination, destination, 1) {
    override fun toColorLong(r: Float, g: Float, b: Float, a: Float): Long =
        MathUtils.color(r, g, b, a, colorSpace)
}
