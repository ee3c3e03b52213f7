/*
 * These types hold coefficients only, and nothing here evaluates the curve. linearOffset and
 * powerOffset default to 0.0, so a five-argument call gives a curve with neither offset.
 */
package app.color

/**
 * A function of one double value (a color space's transfer function and its inverse implement it).
 */
interface DoubleTransform {
    fun transform(x: Double): Double
}

/**
 * Parameters of a parametric transfer curve: power segment (x * scale + offset)^gamma at or above
 * threshold, linear segment x * linearSlope + linearOffset below it; powerOffset is added to the
 * power segment.
 */
class TransferCoefficients(
    @JvmField val gamma: Double,
    @JvmField val scale: Double,
    @JvmField val offset: Double,
    @JvmField val linearSlope: Double,
    @JvmField val threshold: Double,
    @JvmField val linearOffset: Double = 0.0,
    @JvmField val powerOffset: Double = 0.0,
)
